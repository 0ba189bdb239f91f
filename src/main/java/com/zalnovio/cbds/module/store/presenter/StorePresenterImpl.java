/*
 * Connects the store and gift screens to StoreModelImpl. Each public method starts one model
 * request and passes an anonymous callback adapter that turns the outcome into calls on the single
 * view. Cached requests use ListCacheResponseAdapter or CacheResponseAdapter: these hand stored
 * data to onRequesting, and on a zero-code reply they save the payload with setCache and forward
 * it. One-shot actions use NCacheModelResponseAdapter and, except in banner2, register the
 * returned Disposable with addDisposable. The view tells results apart by a string key, a mode and
 * a flag that marks cached against fresh data; failures carry kind 1 for a server-side rejection
 * or missing payload and kind 2 for an adapter-level failure. The home feed shares a product list
 * and a coupon page counter on the application context, and a short product page starts a second,
 * nearby-coupon request that completes the feed.
 */
package com.zalnovio.cbds.module.store.presenter;

import com.alibaba.fastjson.JSON;
import com.zalnovio.cbds.app.CBApp;
import com.zalnovio.cbds.base.BasePresenter;
import com.zalnovio.cbds.base.CacheResponseAdapter;
import com.zalnovio.cbds.base.IBaseNetResp;
import com.zalnovio.cbds.base.ListCacheResponseAdapter;
import com.zalnovio.cbds.base.NCacheModelResponseAdapter;
import com.zalnovio.cbds.manager.SPManager;
import com.zalnovio.cbds.module.statistics.bean.Wrap;
import com.zalnovio.cbds.module.store.bean.Coupon;
import com.zalnovio.cbds.module.store.bean.CouponInfo;
import com.zalnovio.cbds.module.store.bean.GiftDetail;
import com.zalnovio.cbds.module.store.bean.Goods;
import com.zalnovio.cbds.module.store.bean.GoodsInfo;
import com.zalnovio.cbds.module.store.bean.HCoupon;
import com.zalnovio.cbds.module.store.bean.HVariant;
import com.zalnovio.cbds.module.store.bean.MenuItem;
import com.zalnovio.cbds.module.store.bean.NBanner;
import com.zalnovio.cbds.module.store.bean.NHData;
import com.zalnovio.cbds.module.store.bean.Present2Bean;
import com.zalnovio.cbds.module.store.bean.PresentInfo;
import com.zalnovio.cbds.module.store.bean.PresentInfo2;
import com.zalnovio.cbds.module.store.bean.PresentRequest;
import com.zalnovio.cbds.module.store.bean.QRCodeRequest;
import com.zalnovio.cbds.module.store.bean.ReceiveBean;
import com.zalnovio.cbds.module.store.bean.SearchRequest;
import com.zalnovio.cbds.module.store.bean.SecKillRequest;
import com.zalnovio.cbds.module.store.bean.ServiceLocation;
import com.zalnovio.cbds.module.store.bean.ShopSecKill;
import com.zalnovio.cbds.module.store.bean.StoreBannerIcon;
import com.zalnovio.cbds.module.store.bean.StoreInfo;
import com.zalnovio.cbds.module.store.bean.WrapCoupons;
import com.zalnovio.cbds.module.store.bean.WrapGoods;
import com.zalnovio.cbds.module.store.contact.StoreContact;
import com.zalnovio.cbds.module.store.model.StoreModelImpl;
import com.zalnovio.cbds.net.bean.RespEntity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Works against the generic IBaseNetResp view. Every result, whatever its type, goes through the
 * same onSuccess(key, mode, fromCache, data) and onFailed(kind, msg) pair, so the receiving side
 * has to dispatch on the key string and cast the payload itself.
 */
public class StorePresenterImpl extends BasePresenter<IBaseNetResp> implements StoreContact.StorePresenter {

    /**
     * Kept beside the reference handed to super so the anonymous adapters can call back into it
     * directly. It is the only place results from this class are delivered.
     */
    private IBaseNetResp view;
    /**
     * Created once per presenter in the constructor, and all network and cache work is delegated
     * to it. It receives the constructor's cacheFileName through setActName.
     */
    private StoreModelImpl storeModel;

    /**
     * setActName runs straight after the model is created, before any request method can be
     * called. Every adapter created later therefore works with a model that already has its act
     * name.
     */
    public StorePresenterImpl(IBaseNetResp view, String cacheFileName) {
        super(view);
        this.view = view;
        this.storeModel = new StoreModelImpl();
        this.storeModel.setActName(cacheFileName);
    }

    /**
     * Loads a coupon list. Both the cached and the fresh results are reported in MODE_UPDATE, and
     * the mode argument is not used. A zero-code reply with null data is reported as empty rather
     * than as a failure, unlike most other methods here.
     */
    @Override
    public void getBanner(String mode) {
        // The first type argument of a list adapter is the element type of the cached list that
        // onRequesting receives, and the second is the reply type that onSuccess receives.
        storeModel.getBanner(mode, new ListCacheResponseAdapter<Coupon, RespEntity<List<Coupon>>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                view.onEmptyStatusResponse();
            }

            // Runs as the request starts, with whatever the adapter supplies as cacheData. The
            // cached list reaches the view only when isCache() reports true, and the flag true
            // marks it as coming from cache.
            @Override
            public void onRequesting(Disposable d, List<Coupon> cacheData) {
                super.onRequesting(d, cacheData);
                if (isCache()) {
                    view.onSuccess("caibin/shop/coupon/preferential", MODE_UPDATE, true, cacheData);
                }
            }

            // Only code 0 counts as success. setCache is keyed by the key the adapter passes in,
            // while the view always gets this method's fixed path-like string instead.
            @Override
            public void onSuccess(String key, RespEntity<List<Coupon>> data) {
                super.onSuccess(key, data);
                if (data.getCode() == 0) {
                    if (data.getData() != null) {
                        // setCache runs before the view call, so the stored copy is written even
                        // if the view's handler throws.
                        setCache(key, data.getData());
                        view.onSuccess("caibin/shop/coupon/preferential", MODE_UPDATE, false, data.getData());
                    } else {
                        view.onEmptyStatusResponse();
                    }
                } else {
                    // Kind 1 means the server answered with a nonzero code. Its message is passed
                    // on unchanged.
                    view.onFailed(1, data.getMsg());
                }
            }

            // Kind 2 is used for every adapter-level failure in this method, after the base
            // handler has run.
            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        });
    }

    /**
     * Same cached-list flow as getBanner, but the caller's mode is forwarded for both the cached
     * and the fresh result. categoryId, page, limit and orderType go to the model unchanged.
     */
    @Override
    public void getRecommendPage(String mode, String categoryId, int page, int limit, String orderType) {
        storeModel.getRecommendPage(categoryId, page, limit, orderType, new ListCacheResponseAdapter<Coupon, RespEntity<WrapCoupons>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                view.onEmptyStatusResponse();
            }

            @Override
            public void onRequesting(Disposable d, List<Coupon> cacheData) {
                super.onRequesting(d, cacheData);
                // The cache pass uses the same key and mode as the fresh result; only the flag
                // differs.
                if (isCache()) {
                    view.onSuccess("caibin/shop/coupon/recommend/page/", mode, true, cacheData);
                }
            }

            @Override
            public void onSuccess(String key, RespEntity<WrapCoupons> data) {
                super.onSuccess(key, data);
                if (data.getCode() == 0) {
                    // The reply wraps the coupons in WrapCoupons. A null wrapper is reported as
                    // failure kind 1, while a wrapper holding a null list is reported as empty, so
                    // the two cases reach the view differently.
                    if (data.getData() != null) {
                        if (data.getData().getList() != null) {
                            setCache(key, data.getData().getList());
                            view.onSuccess("caibin/shop/coupon/recommend/page/", mode, false, data.getData().getList());
                        } else {
                            view.onEmptyStatusResponse();
                        }
                    } else {
                        view.onFailed(1, data.getMsg());
                    }
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        });
    }

    /**
     * Same flow as getRecommendPage, but for Goods wrapped in WrapGoods. All filter values are
     * strings and are passed to the model in the order received; the mode stays here for the view.
     */
    @Override
    public void getJDGoods(String mode, String goods, String category, String minPrice, String maxPrice, String orderType,
                                        String minCouponPrice, String shopMode, String seller, String promotion, String select, String page) {
        storeModel.getJDGoods(goods, category, minPrice, maxPrice, orderType, minCouponPrice, shopMode, seller,
                promotion, select, page, new ListCacheResponseAdapter<Goods, RespEntity<WrapGoods>, String>() {
                    @Override
                    public void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        view.onEmptyStatusResponse();
                    }

                    @Override
                    public void onRequesting(Disposable d, List<Goods> cacheData) {
                        super.onRequesting(d, cacheData);
                        if (isCache()) {
                            view.onSuccess("api/jd/goods/list", mode, true, cacheData);
                        }
                    }

                    @Override
                    public void onSuccess(String key, RespEntity<WrapGoods> data) {
                        super.onSuccess(key, data);
                        if (data.getCode() == 0) {
                            if (data.getData() != null) {
                                // A non-null but empty list is still cached and forwarded as a
                                // success. Only a null list triggers the empty callback.
                                if (data.getData().getList() != null) {
                                    setCache(key, data.getData().getList());
                                    view.onSuccess("api/jd/goods/list", mode, false, data.getData().getList());
                                } else {
                                    view.onEmptyStatusResponse();
                                }
                            } else {
                                view.onFailed(1, data.getMsg());
                            }
                        } else {
                            view.onFailed(1, data.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        view.onFailed(2, msg);
                    }
                });
    }

    /**
     * Mirrors getJDGoods step for step, differing only in the model call and the view key. A
     * change to one of the two should be matched in the other.
     */
    @Override
    public void getPDDGoods(String mode, String goods, String category, String minPrice, String maxPrice, String orderType, String minCouponPrice, String shopMode, String seller, String promotion, String select, String page) {
        storeModel.getPDDGoods(goods, category, minPrice, maxPrice, orderType, minCouponPrice, shopMode, seller,
                promotion, select, page, new ListCacheResponseAdapter<Goods, RespEntity<WrapGoods>, String>() {
                    @Override
                    public void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        view.onEmptyStatusResponse();
                    }

                    @Override
                    public void onRequesting(Disposable d, List<Goods> cacheData) {
                        super.onRequesting(d, cacheData);
                        if (isCache()) {
                            view.onSuccess("api/pdd/goods/list", mode, true, cacheData);
                        }
                    }

                    @Override
                    public void onSuccess(String key, RespEntity<WrapGoods> data) {
                        super.onSuccess(key, data);
                        if (data.getCode() == 0) {
                            if (data.getData() != null) {
                                if (data.getData().getList() != null) {
                                    setCache(key, data.getData().getList());
                                    view.onSuccess("api/pdd/goods/list", mode, false, data.getData().getList());
                                } else {
                                    view.onEmptyStatusResponse();
                                }
                            } else {
                                view.onFailed(1, data.getMsg());
                            }
                        } else {
                            view.onFailed(1, data.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        view.onFailed(2, msg);
                    }
                });
    }

    /**
     * Loads the top-level menu categories. Cached categories reach the view without any isCache()
     * check, while the empty signal is forwarded only when isCache() is true. This is the reverse
     * of the gating used by getBanner.
     */
    @Override
    public void getTopCategory() {
        storeModel.getTopCategory(new ListCacheResponseAdapter<MenuItem, RespEntity<List<MenuItem>>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                // The empty callback is passed on only when isCache() is true. Otherwise only the
                // base class sees it.
                if (isCache()) {
                    view.onEmptyStatusResponse();
                }
            }

            @Override
            public void onRequesting(Disposable d, List<MenuItem> cacheData) {
                super.onRequesting(d, cacheData);
                // The flag true tells the view this list came from cache. It is sent even when
                // cacheData is null, because isCache() is not consulted here.
                view.onSuccess("caibin/shop/coupon/top-category", MODE_UPDATE, true, cacheData);
            }

            @Override
            public void onSuccess(String key, RespEntity<List<MenuItem>> data) {
                super.onSuccess(key, data);
                if (data.getCode() == 0) {
                    if (data.getData() != null) {
                        // A null list or an empty list produces no view call at all, and nothing
                        // is cached or written to preferences.
                        if (data.getData().size() > 0) {
                            for (int i = 0; i < data.getData().size(); i++) {
                                // Every item is tagged type 1 before it is serialized, cached and
                                // shown, so all three copies carry the same tag.
                                data.getData().get(i).setType(1);
                            }
                            // The list is also written as JSON to shared preferences through
                            // SPManager's putCategory, separately from the adapter cache. This
                            // write happens before setCache.
                            SPManager.Companion.getSp().putCategory(JSON.toJSONString(data.getData()));
                            setCache(key, data.getData());
                            view.onSuccess("caibin/shop/coupon/top-category", MODE_UPDATE, false, data.getData());
                        }
                    }
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        });
    }

    /**
     * Same WrapCoupons flow as getRecommendPage, but results are reported under the key that
     * getTopCategory uses, so only the mode and the Coupon element type set them apart there. The
     * gating follows getTopCategory: cached data always goes out, and the empty signal only when
     * isCache() holds.
     */
    @Override
    public void getSelect(String mode, String categoryId, int page, int limit, String orderType) {
        storeModel.getSelect(categoryId, page, limit, orderType, new ListCacheResponseAdapter<Coupon, RespEntity<WrapCoupons>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                if (isCache()) {
                    view.onEmptyStatusResponse();
                }
            }

            @Override
            public void onRequesting(Disposable d, List<Coupon> cacheData) {
                super.onRequesting(d, cacheData);
                // The cached list is forwarded with the caller's mode and no isCache() check.
                view.onSuccess("caibin/shop/coupon/top-category", mode, true, cacheData);
            }

            @Override
            public void onSuccess(String key, RespEntity<WrapCoupons> data) {
                super.onSuccess(key, data);
                if (data.getCode() == 0) {
                    if (data.getData() != null) {
                        if (data.getData().getList() != null) {
                            setCache(key, data.getData().getList());
                            view.onSuccess("caibin/shop/coupon/top-category", mode, false, data.getData().getList());
                        } else {
                            view.onEmptyStatusResponse();
                        }
                    } else {
                        view.onFailed(1, data.getMsg());
                    }
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        });
    }

    /**
     * Fetches the details of one coupon by id. It follows the list pattern, but a zero-code reply
     * with null data is reported as failure kind 1 instead of empty.
     */
    @Override
    public void getCouponInfo(long id) {
        // The single-object adapter hands onRequesting one cached CouponInfo rather than a list.
        storeModel.getCouponInfo(id, new CacheResponseAdapter<CouponInfo, RespEntity<CouponInfo>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                view.onEmptyStatusResponse();
            }

            @Override
            public void onRequesting(Disposable d, CouponInfo cacheData) {
                super.onRequesting(d, cacheData);
                if (isCache()) {
                    // The {id} in the key is literal text. The view receives this template, not
                    // the requested id.
                    view.onSuccess("caibin/shop/coupon/{id}/details", MODE_UPDATE, true, cacheData);
                }
            }

            @Override
            public void onSuccess(String key, RespEntity<CouponInfo> data) {
                super.onSuccess(key, data);
                if (data.getCode() == 0) {
                    if (data.getData() != null) {
                        setCache(key, data.getData());
                        view.onSuccess("caibin/shop/coupon/{id}/details", MODE_UPDATE, false, data.getData());
                    } else {
                        view.onFailed(1, data.getMsg());
                    }
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        });
    }


    /**
     * Detail lookup for one JD goods item by numeric id. Both the cached and the fresh results are
     * reported in MODE_UPDATE.
     */
    @Override
    public void getJDGoodsInfo(long id) {
        storeModel.getJDGoodsInfo(id, new CacheResponseAdapter<GoodsInfo, RespEntity<GoodsInfo>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                view.onEmptyStatusResponse();
            }

            @Override
            public void onRequesting(Disposable d, GoodsInfo cacheData) {
                super.onRequesting(d, cacheData);
                if (isCache()) {
                    view.onSuccess("api/jd/goods/details", MODE_UPDATE, true, cacheData);
                }
            }

            @Override
            public void onSuccess(String key, RespEntity<GoodsInfo> data) {
                super.onSuccess(key, data);
                if (data.getCode() == 0) {
                    if (data.getData() != null) {
                        setCache(key, data.getData());
                        view.onSuccess("api/jd/goods/details", MODE_UPDATE, false, data.getData());
                    } else {
                        view.onFailed(1, data.getMsg());
                    }
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        });
    }

    /**
     * Counterpart of getJDGoodsInfo for the PDD source, differing only in the model call and the
     * key string.
     */
    @Override
    public void getPDDGoodsInfo(long id) {
        storeModel.getPDDGoodsInfo(id, new CacheResponseAdapter<GoodsInfo, RespEntity<GoodsInfo>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                view.onEmptyStatusResponse();
            }

            @Override
            public void onRequesting(Disposable d, GoodsInfo cacheData) {
                super.onRequesting(d, cacheData);
                if (isCache()) {
                    view.onSuccess("api/pdd/goods/details", MODE_UPDATE, true, cacheData);
                }
            }

            @Override
            public void onSuccess(String key, RespEntity<GoodsInfo> data) {
                super.onSuccess(key, data);
                if (data.getCode() == 0) {
                    if (data.getData() != null) {
                        setCache(key, data.getData());
                        view.onSuccess("api/pdd/goods/details", MODE_UPDATE, false, data.getData());
                    } else {
                        view.onFailed(1, data.getMsg());
                    }
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        });
    }

    /**
     * Hot coupons for one shop. The id goes to the model and the caller's mode is forwarded to the
     * view. A null payload counts as failure kind 1.
     */
    @Override
    public void getStoreHotGoods(String mode, long id) {
        storeModel.getStoreHotGoods(id, new ListCacheResponseAdapter<Coupon, RespEntity<List<Coupon>>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                view.onEmptyStatusResponse();
            }

            @Override
            public void onRequesting(Disposable d, List<Coupon> cacheData) {
                super.onRequesting(d, cacheData);
                if (isCache()) {
                    view.onSuccess("caibin/shop/index/{shopId}/hot/coupons", mode, true, cacheData);
                }
            }

            @Override
            public void onSuccess(String key, RespEntity<List<Coupon>> data) {
                super.onSuccess(key, data);
                if (data.getCode() == 0) {
                    if (data.getData() != null) {
                        setCache(key, data.getData());
                        view.onSuccess("caibin/shop/index/{shopId}/hot/coupons", mode, false, data.getData());
                    } else {
                        view.onFailed(1, data.getMsg());
                    }
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        });
    }

    /**
     * Shop home data as a single StoreInfo. Unlike the other single-object methods here, it
     * forwards the caller's mode instead of MODE_UPDATE.
     */
    @Override
    public void getStoreInfo(String mode, long id) {
        storeModel.getStoreInfo(id, new CacheResponseAdapter<StoreInfo, RespEntity<StoreInfo>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                view.onEmptyStatusResponse();
            }

            @Override
            public void onRequesting(Disposable d, StoreInfo cacheData) {
                super.onRequesting(d, cacheData);
                if (isCache()) {
                    view.onSuccess("caibin/shop/home/{id}", mode, true, cacheData);
                }
            }

            @Override
            public void onSuccess(String key, RespEntity<StoreInfo> data) {
                super.onSuccess(key, data);
                if (data.getCode() == 0) {
                    if (data.getData() != null) {
                        setCache(key, data.getData());
                        view.onSuccess("caibin/shop/home/{id}", mode, false, data.getData());
                    } else {
                        view.onFailed(1, data.getMsg());
                    }
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        });
    }

    /**
     * Coupon list for one shop, sorted by orderType. The reply is a bare list, so there is no
     * wrapper step, and a null list counts as failure kind 1.
     */
    @Override
    public void getStoreSelect(String mode, long id, String orderType) {
        storeModel.getStoreSelect(id, orderType, new ListCacheResponseAdapter<Coupon, RespEntity<List<Coupon>>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                view.onEmptyStatusResponse();
            }

            @Override
            public void onRequesting(Disposable d, List<Coupon> cacheData) {
                super.onRequesting(d, cacheData);
                if (isCache()) {
                    view.onSuccess("caibin/shop/index/{shopId}/coupons", mode, true, cacheData);
                }
            }

            @Override
            public void onSuccess(String key, RespEntity<List<Coupon>> data) {
                super.onSuccess(key, data);
                if (data.getCode() == 0) {
                    if (data.getData() != null) {
                        setCache(key, data.getData());
                        view.onSuccess("caibin/shop/index/{shopId}/coupons", mode, false, data.getData());
                    } else {
                        view.onFailed(1, data.getMsg());
                    }
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        });
    }

    /**
     * The SearchRequest is handed to the model as is; the presenter neither reads nor changes it.
     */
    @Override
    public void getSearchCoupon(String mode, SearchRequest request) {
        storeModel.getSearchCoupon(request, new ListCacheResponseAdapter<Coupon, RespEntity<List<Coupon>>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                view.onEmptyStatusResponse();
            }

            @Override
            public void onRequesting(Disposable d, List<Coupon> cacheData) {
                super.onRequesting(d, cacheData);
                if (isCache()) {
                    view.onSuccess("caibin/shop/coupon/search", mode, true, cacheData);
                }
            }

            @Override
            public void onSuccess(String key, RespEntity<List<Coupon>> data) {
                super.onSuccess(key, data);
                if (data.getCode() == 0) {
                    if (data.getData() != null) {
                        setCache(key, data.getData());
                        view.onSuccess("caibin/shop/coupon/search", mode, false, data.getData());
                    } else {
                        view.onFailed(1, data.getMsg());
                    }
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        });
    }


    /**
     * Banner icons for the mall index. Cached data is forwarded without checking isCache(), so the
     * view sees a cache pass whenever the adapter calls onRequesting.
     */
    @Override
    public void getStoreBannerIcon() {
        storeModel.getStoreBannerIcon(new CacheResponseAdapter<StoreBannerIcon, RespEntity<StoreBannerIcon>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                view.onEmptyStatusResponse();
            }

            @Override
            public void onRequesting(Disposable d, StoreBannerIcon cacheData) {
                super.onRequesting(d, cacheData);
                view.onSuccess("caibin/mall/index/banner", MODE_UPDATE, true, cacheData);
            }

            @Override
            public void onSuccess(String key, RespEntity<StoreBannerIcon> data) {
                super.onSuccess(key, data);
                if (data.getCode() == 0) {
                    if (data.getData() != null) {
                        setCache(key, data.getData());
                        view.onSuccess("caibin/mall/index/banner", MODE_UPDATE, false, data.getData());
                    } else {
                        view.onFailed(1, data.getMsg());
                    }
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        });
    }

    /**
     * One-shot request with no cache. The model returns a Disposable, which is registered through
     * addDisposable from BasePresenter. The payload string is forwarded even if null, since only
     * the code is checked.
     */
    @Override
    public void getQRCode(QRCodeRequest request) {
        // NCacheModelResponseAdapter's onSuccess takes only the reply, with no cache key, and
        // there is no onRequesting or empty callback to handle.
        addDisposable(storeModel.getQRCode(request, new NCacheModelResponseAdapter<RespEntity<String>, String>() {
            @Override
            public void onSuccess(RespEntity<String> data) {
                super.onSuccess(data);
                if (data.getCode() == 0) {
                    view.onSuccess("caibin/caibingo/qrcode", MODE_UPDATE, false, data.getData());
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        }));
    }

    /**
     * Service location. Like getStoreBannerIcon, it forwards cached data without an isCache()
     * check and reports both passes in MODE_UPDATE.
     */
    @Override
    public void getLocal() {
        storeModel.getLocal(new CacheResponseAdapter<ServiceLocation, RespEntity<ServiceLocation>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                view.onEmptyStatusResponse();
            }

            @Override
            public void onRequesting(Disposable d, ServiceLocation cacheData) {
                super.onRequesting(d, cacheData);
                view.onSuccess("caibin/map/location", MODE_UPDATE, true, cacheData);
            }

            @Override
            public void onSuccess(String key, RespEntity<ServiceLocation> data) {
                super.onSuccess(key, data);
                if (data.getCode() == 0) {
                    if (data.getData() != null) {
                        setCache(key, data.getData());
                        view.onSuccess("caibin/map/location", MODE_UPDATE, false, data.getData());
                    } else {
                        view.onFailed(1, data.getMsg());
                    }
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        });
    }

    /**
     * Gift list filtered by a keyword and a type, paged by page and limit.
     */
    public void getDiscountList(String mode, String keyword, String type, int page, int limit) {
        storeModel.getDiscountList(keyword, type, page, limit, new ListCacheResponseAdapter<Present2Bean, RespEntity<Wrap<Present2Bean>>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                view.onEmptyStatusResponse();
            }

            @Override
            public void onRequesting(Disposable d, List<Present2Bean> cacheData) {
                super.onRequesting(d, cacheData);
                if (isCache()) {
                    view.onSuccess("caibin/shop/gift/mine/gift/list", mode, true, cacheData);
                }
            }

            @Override
            public void onSuccess(String key, RespEntity<Wrap<Present2Bean>> data) {
                super.onSuccess(key, data);
                if (data.getCode() == 0) {
                    if (data.getData() != null) {
                        // Only the Wrap is null-checked. Its inner list goes to setCache and to
                        // the view without a check of its own, so a null list reaches both.
                        setCache(key, data.getData().getList());
                        view.onSuccess("caibin/shop/gift/mine/gift/list", mode, false, data.getData().getList());
                    } else {
                        view.onFailed(1, data.getMsg());
                    }
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        });
    }

    /**
     * Like getDiscountList, but passes color and textColor to the model instead of a type, and
     * reports under its own key.
     */
    public void getDiscountGift(String mode, String keyword, String color, String textColor, int page, int limit) {
        storeModel.getDiscountGift(keyword, color, textColor, page, limit, new ListCacheResponseAdapter<Present2Bean, RespEntity<Wrap<Present2Bean>>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                view.onEmptyStatusResponse();
            }

            @Override
            public void onRequesting(Disposable d, List<Present2Bean> cacheData) {
                super.onRequesting(d, cacheData);
                if (isCache()) {
                    view.onSuccess("caibin/shop/gift/discount/gift", mode, true, cacheData);
                }
            }

            @Override
            public void onSuccess(String key, RespEntity<Wrap<Present2Bean>> data) {
                super.onSuccess(key, data);
                if (data.getCode() == 0) {
                    if (data.getData() != null) {
                        setCache(key, data.getData().getList());
                        view.onSuccess("caibin/shop/gift/discount/gift", mode, false, data.getData().getList());
                    } else {
                        view.onFailed(1, data.getMsg());
                    }
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        });
    }

    @Override
    public void getPresents(String mode, String keyword, int page, int limit) {
    }

    /**
     * Paged gift list filtered by status. It shares element and wrapper types with
     * getDiscountList.
     */
    @Override
    public void getPresents2(String mode, String keyword, int page, int limit, int status) {
        storeModel.getPresents2(keyword, page, limit, status, new ListCacheResponseAdapter<Present2Bean, RespEntity<Wrap<Present2Bean>>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                view.onEmptyStatusResponse();
            }

            @Override
            public void onRequesting(Disposable d, List<Present2Bean> cacheData) {
                super.onRequesting(d, cacheData);
                // Cached data is forwarded on every onRequesting call, with no isCache() check,
                // unlike getDiscountList.
                view.onSuccess("caibin/shop/gift/giftPage", mode, true, cacheData);
            }

            @Override
            public void onSuccess(String key, RespEntity<Wrap<Present2Bean>> data) {
                super.onSuccess(key, data);
                if (data.getCode() == 0) {
                    if (data.getData() != null) {
                        setCache(key, data.getData().getList());
                        view.onSuccess("caibin/shop/gift/giftPage", mode, false, data.getData().getList());
                    } else {
                        view.onFailed(1, data.getMsg());
                    }
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        });
    }

    /**
     * Details of one gift by id, cached and reported in MODE_UPDATE. A null payload counts as
     * failure kind 1.
     */
    @Override
    public void getPresentInfo(long id) {
        storeModel.getPresentInfo(id, new CacheResponseAdapter<PresentInfo, RespEntity<PresentInfo>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                view.onEmptyStatusResponse();
            }

            @Override
            public void onRequesting(Disposable d, PresentInfo cacheData) {
                super.onRequesting(d, cacheData);
                if (isCache()) {
                    view.onSuccess("caibin/shop/gift/details/{id}", MODE_UPDATE, true, cacheData);
                }
            }

            @Override
            public void onSuccess(String key, RespEntity<PresentInfo> data) {
                super.onSuccess(key, data);
                if (data.getCode() == 0) {
                    if (data.getData() != null) {
                        setCache(key, data.getData());
                        view.onSuccess("caibin/shop/gift/details/{id}", MODE_UPDATE, false, data.getData());
                    } else {
                        view.onFailed(1, data.getMsg());
                    }
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        });
    }

    /**
     * A second detail request for the same kind of gift id, with a different payload type,
     * PresentInfo2, and its own key. It runs independently of getPresentInfo.
     */
    @Override
    public void getPresentInfo2(long id) {
        storeModel.getPresentInfo2(id, new CacheResponseAdapter<PresentInfo2, RespEntity<PresentInfo2>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                view.onEmptyStatusResponse();
            }

            @Override
            public void onRequesting(Disposable d, PresentInfo2 cacheData) {
                super.onRequesting(d, cacheData);
                if (isCache()) {
                    view.onSuccess("caibin/shop/gift/details/statistics/{id}", MODE_UPDATE, true, cacheData);
                }
            }

            @Override
            public void onSuccess(String key, RespEntity<PresentInfo2> data) {
                super.onSuccess(key, data);
                if (data.getCode() == 0) {
                    if (data.getData() != null) {
                        setCache(key, data.getData());
                        view.onSuccess("caibin/shop/gift/details/statistics/{id}", MODE_UPDATE, false, data.getData());
                    } else {
                        view.onFailed(1, data.getMsg());
                    }
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        });
    }

    /**
     * One-shot action on a gift id. Like the other NCacheModelResponseAdapter calls, it has only
     * success and failure paths, and its Disposable is registered with addDisposable.
     */
    @Override
    public void closeGift(long id) {
        addDisposable(storeModel.closeGift(id, new NCacheModelResponseAdapter<RespEntity<String>, String>() {
            @Override
            public void onSuccess(RespEntity<String> data) {
                super.onSuccess(data);
                if (data.getCode() == 0) {
                    view.onSuccess("caibin/shop/gift/end/{id}", MODE_UPDATE, false, data.getData());
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        }));
    }

    /**
     * Paged list of ReceiveBean entries for one gift id, filtered by keyword. It follows the same
     * Wrap pattern as getDiscountList, including the unchecked inner list.
     */
    @Override
    public void getGiftUser(String mode, long id, String keyword, int page, int limit) {
        storeModel.getGiftUser(id, keyword, page, limit, new ListCacheResponseAdapter<ReceiveBean, RespEntity<Wrap<ReceiveBean>>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                view.onEmptyStatusResponse();
            }

            @Override
            public void onRequesting(Disposable d, List<ReceiveBean> cacheData) {
                super.onRequesting(d, cacheData);
                if (isCache()) {
                    view.onSuccess("caibin/shop/gift/details/user", mode, true, cacheData);
                }
            }

            @Override
            public void onSuccess(String key, RespEntity<Wrap<ReceiveBean>> data) {
                super.onSuccess(key, data);
                if (data.getCode() == 0) {
                    if (data.getData() != null) {
                        setCache(key, data.getData().getList());
                        view.onSuccess("caibin/shop/gift/details/user", mode, false, data.getData().getList());
                    } else {
                        view.onFailed(1, data.getMsg());
                    }
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        });
    }

    /**
     * Sends a PresentRequest through the model. The view receives the reply's data string under
     * the addOrEdit key, in MODE_UPDATE.
     */
    @Override
    public void addGift(PresentRequest request) {
        addDisposable(storeModel.addGift(request, new NCacheModelResponseAdapter<RespEntity<String>, String>() {
            @Override
            public void onSuccess(RespEntity<String> data) {
                super.onSuccess(data);
                if (data.getCode() == 0) {
                    view.onSuccess("caibin/shop/gift/addOrEdit", MODE_UPDATE, false, data.getData());
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        }));
    }

    /**
     * Details of a received gift by id, using the same single-object cached flow as
     * getPresentInfo.
     */
    @Override
    public void getGiftDetails(long id) {
        storeModel.getGiftDetails(id, new CacheResponseAdapter<GiftDetail, RespEntity<GiftDetail>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                view.onEmptyStatusResponse();
            }

            @Override
            public void onRequesting(Disposable d, GiftDetail cacheData) {
                super.onRequesting(d, cacheData);
                if (isCache()) {
                    view.onSuccess("caibin/shop/gift/revice/details/{id}", MODE_UPDATE, true, cacheData);
                }
            }

            @Override
            public void onSuccess(String key, RespEntity<GiftDetail> data) {
                super.onSuccess(key, data);
                if (data.getCode() == 0) {
                    if (data.getData() != null) {
                        setCache(key, data.getData());
                        view.onSuccess("caibin/shop/gift/revice/details/{id}", MODE_UPDATE, false, data.getData());
                    } else {
                        view.onFailed(1, data.getMsg());
                    }
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        });
    }

    /**
     * One-shot query by gift id. The returned string is reported in MODE_UPDATE whenever the code
     * is 0.
     */
    @Override
    public void giftQuery(long id) {
        addDisposable(storeModel.giftQuery(id, new NCacheModelResponseAdapter<RespEntity<String>, String>() {
            @Override
            public void onSuccess(RespEntity<String> data) {
                super.onSuccess(data);
                if (data.getCode() == 0) {
                    view.onSuccess("caibin/shop/gift/cancellation/query/{id}", MODE_UPDATE, false, data.getData());
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        }));
    }

    /**
     * Takes the id as a String, unlike giftQuery and giftQR, which take a long. The value is
     * passed to the model unchanged.
     */
    @Override
    public void giftUsed(String id) {
        addDisposable(storeModel.giftUsed(id, new NCacheModelResponseAdapter<RespEntity<String>, String>() {
            @Override
            public void onSuccess(RespEntity<String> data) {
                super.onSuccess(data);
                if (data.getCode() == 0) {
                    view.onSuccess("caibin/shop/gift/used/{id}", MODE_UPDATE, false, data.getData());
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        }));
    }

    /**
     * One-shot request for a gift's QR data by numeric id. The returned string is forwarded as is.
     */
    @Override
    public void giftQR(long id) {
        addDisposable(storeModel.giftQR(id, new NCacheModelResponseAdapter<RespEntity<String>, String>() {
            @Override
            public void onSuccess(RespEntity<String> data) {
                super.onSuccess(data);
                if (data.getCode() == 0) {
                    view.onSuccess("caibin/shop/gift/qrcode/{id}", MODE_UPDATE, false, data.getData());
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        }));
    }

    /**
     * Takes a String id like giftUsed. The reply's data string goes to the view under the receive
     * key.
     */
    @Override
    public void giftReceive(String id) {
        addDisposable(storeModel.giftReceive(id, new NCacheModelResponseAdapter<RespEntity<String>, String>() {
            @Override
            public void onSuccess(RespEntity<String> data) {
                super.onSuccess(data);
                if (data.getCode() == 0) {
                    view.onSuccess("caibin/shop/gift/receive/{id}", MODE_UPDATE, false, data.getData());
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        }));
    }

    /**
     * Banner list for a platform and a type, limited by limit. Cached data is forwarded with no
     * isCache() check.
     */
    public void banner(String mode, int platform, int type, int limit) {
        storeModel.banner(platform, type, limit, new ListCacheResponseAdapter<NBanner, RespEntity<List<NBanner>>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                view.onEmptyStatusResponse();
            }

            @Override
            public void onRequesting(Disposable d, List<NBanner> cacheData) {
                super.onRequesting(d, cacheData);
                view.onSuccess("caibin/banner/{platform}/{type}", mode, true, cacheData);
            }

            @Override
            public void onSuccess(String key, RespEntity<List<NBanner>> data) {
                super.onSuccess(key, data);
                if (data.getCode() == 0) {
                    // A zero-code reply with null data sends nothing to the view, so in that case
                    // only the cache pass is visible.
                    if (data.getData() != null) {
                        setCache(key, data.getData());
                        view.onSuccess("caibin/banner/{platform}/{type}", mode, false, data.getData());
                    }
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        });
    }

    /**
     * Reports one banner id through the model. A zero-code reply with null data sends nothing to
     * the view.
     */
    public void banner2(long id) {
        storeModel.banner2(id, new NCacheModelResponseAdapter<RespEntity<String>, String>() {
            @Override
            public void onSuccess(RespEntity<String> data) {
                super.onSuccess(data);
                if (data.getCode() == 0) {
                    if (data.getData() != null) {
                        view.onSuccess("caibin/banner/click/{bannerId}", MODE_UPDATE, false, data.getData());
                    }
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            // Only the base handler runs here. The view gets no failure callback from this method.
            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
            }
        });
    }

    /**
     * Builds the home feed in the nhDataList shared on the application context. Each product reply
     * replaces the list's contents with NHData entries marked as non-coupons. If the page is
     * short, getProductNear appends nearby coupons and emits the combined list; otherwise the
     * product entries are cached and emitted here.
     */
    public void getHomeData(String mode, String category, String level, final int page, int limit) {
        storeModel.getProduct(category, level, page, limit, new ListCacheResponseAdapter<NHData, RespEntity<Wrap<HVariant>>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                view.onEmptyStatusResponse();
            }

            // The cached NHData is sent with the cache flag false and no isCache() check, unlike
            // the other cached methods here.
            @Override
            public void onRequesting(Disposable d, List<NHData> cacheData) {
                super.onRequesting(d, cacheData);
                view.onSuccess("NHData", mode, false, cacheData);
            }

            @Override
            public void onSuccess(String key, RespEntity<Wrap<HVariant>> data) {
                super.onSuccess(key, data);
                if (data.getCode() == 0) {
                    // A null wrapper or a null list sends nothing to the view and leaves
                    // nhDataList untouched.
                    if (data.getData() != null) {
                        if (data.getData().getList() != null) {
                            // An existing list is cleared and reused rather than replaced, so any
                            // other holder of the same reference also sees it emptied. The list is
                            // created on the first reply that carries a list.
                            if (CBApp.getContext().nhDataList != null) {
                                CBApp.getContext().nhDataList.clear();
                            } else {
                                CBApp.getContext().nhDataList = new ArrayList<>();
                            }
                            // Products are wrapped one by one with setCoupon(false), which keeps
                            // them distinct from the coupon entries that getProductNear adds with
                            // setCoupon(true).
                            if (data.getData().getList().size() > 0) {
                                for (int i = 0; i < data.getData().getList().size(); i++) {
                                    NHData nhData = new NHData();
                                    nhData.setCoupon(false);
                                    nhData.setData(data.getData().getList().get(i));
                                    CBApp.getContext().nhDataList.add(nhData);
                                }
                                // Fewer than a full page of products: top up with nearby coupons
                                if (data.getData().getList().size() < 10) {
                                    // couponPage is not advanced on this path. For example, 4
                                    // products with couponPage 2 give 4 product entries, followed
                                    // by whatever coupons page 2 returns with limit 10.
                                    getProductNear(mode, 0, CBApp.getContext().couponPage, 10);
                                } else {
                                    // Only a page of 10 or more products is cached and emitted
                                    // here. The short-page path leaves caching and emitting to
                                    // getProductNear.
                                    setCache(key, CBApp.getContext().nhDataList);
                                    view.onSuccess("NHData", mode, false, CBApp.getContext().nhDataList);
                                }
                            } else {
                                // An empty product page switches the feed to coupons alone.
                                // MODE_UPDATE restarts at coupon page 1, and any other mode moves
                                // to the next page; for example, couponPage 3 becomes 4. The list,
                                // just cleared, is then filled by getProductNear.
                                if (mode.equals(MODE_UPDATE)) {
                                    CBApp.getContext().couponPage = 1;
                                } else {
                                    CBApp.getContext().couponPage = CBApp.getContext().couponPage + 1;
                                }
                                getProductNear(mode, 0, CBApp.getContext().couponPage, 10);
                            }
                        }
                    }
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        });
    }


    /**
     * 获取附近商品
     */
    private void getProductNear(String mode, int local, int page, int limit) {
        // Called only from getHomeData, after nhDataList has been cleared or created. It relies on
        // that, because it appends to the list without a null check. local is sent to the model as
        // a decimal string, so 0 becomes "0". The adapter caches NHData while its replies wrap
        // HCoupon.
        storeModel.getProductNear(local + "", page, limit, new ListCacheResponseAdapter<NHData, RespEntity<Wrap<HCoupon>>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                view.onEmptyStatusResponse();
            }

            @Override
            public void onRequesting(Disposable d, List<NHData> cacheData) {
                super.onRequesting(d, cacheData);
                // The cache pass is reported under the banner key with the flag true, not under
                // the NHData key used for the final result.
                view.onSuccess("caibin/banner/{platform}/{type}", mode, true, cacheData);
            }

            @Override
            public void onSuccess(String key, RespEntity<Wrap<HCoupon>> data) {
                super.onSuccess(key, data);
                if (data.getCode() == 0) {
                    if (data.getData() != null) {
                        // The loop condition rechecks the inner list for null. A reply with a null
                        // list appends nothing, but the product entries already in nhDataList are
                        // still cached and emitted.
                        for (int i = 0; data.getData().getList() != null && i < data.getData().getList().size(); i++) {
                            NHData nhData = new NHData();
                            nhData.setCoupon(true);
                            nhData.setData(data.getData().getList().get(i));
                            CBApp.getContext().nhDataList.add(nhData);
                        }
                        // The combined list, products first and coupons after them, is cached
                        // under this adapter's key and then sent to the view as NHData.
                        setCache(key, CBApp.getContext().nhDataList);
                        view.onSuccess("NHData", mode, false, CBApp.getContext().nhDataList);
                    }
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        });
    }

    /**
     * 创建秒杀
     */
    public void secKillCreate(SecKillRequest request) {
        // Creates a seckill from the request. The returned Disposable is registered with
        // addDisposable, and code 0 forwards the reply's data string.
        addDisposable(storeModel.secKillCreate(request, new NCacheModelResponseAdapter<RespEntity<String>, String>() {
            @Override
            public void onSuccess(RespEntity<String> data) {
                super.onSuccess(data);
                if (data.getCode() == 0) {
                    view.onSuccess("caibin/shop/seckill/create", MODE_UPDATE, false, data.getData());
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            // Only the base handler runs. The view receives no callback when the request fails.
            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
            }
        }));
    }

    /**
     * Seckill list for one shop. Cached data is always forwarded, and a zero-code reply with null
     * data sends nothing to the view.
     */
    public void secKillShopList(String mode, long id) {
        storeModel.secKillShopList(id, new ListCacheResponseAdapter<ShopSecKill, RespEntity<List<ShopSecKill>>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                view.onEmptyStatusResponse();
            }

            @Override
            public void onRequesting(Disposable d, List<ShopSecKill> cacheData) {
                super.onRequesting(d, cacheData);
                view.onSuccess("caibin/shop/seckill/shop/seckill/list/{shopId}", mode, true, cacheData);
            }

            @Override
            public void onSuccess(String key, RespEntity<List<ShopSecKill>> data) {
                super.onSuccess(key, data);
                if (data.getCode() == 0) {
                    if (data.getData() != null) {
                        setCache(key, data.getData());
                        view.onSuccess("caibin/shop/seckill/shop/seckill/list/{shopId}", mode, false, data.getData());
                    }
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        });
    }

    /**
     * Registers a notification for one coupon within one seckill, passing couponId then secKillId
     * to the model. On failure only the base handler runs.
     */
    public void secKillNotify(long couponId, long secKillId) {
        addDisposable(storeModel.secKillNotify(couponId, secKillId, new NCacheModelResponseAdapter<RespEntity<String>, String>() {
            @Override
            public void onSuccess(RespEntity<String> data) {
                super.onSuccess(data);
                if (data.getCode() == 0) {
                    view.onSuccess("caibin/shop/seckill/notify{couponId}/{seckillId}", MODE_UPDATE, false, data.getData());
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
            }
        }));
    }

    /**
     * SKU details for a seckill product, delivered as CouponInfo like getCouponInfo.
     */
    public void secKillSku(long id) {
        storeModel.secKillSku(id, new CacheResponseAdapter<CouponInfo, RespEntity<CouponInfo>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                view.onEmptyStatusResponse();
            }

            @Override
            public void onRequesting(Disposable d, CouponInfo cacheData) {
                super.onRequesting(d, cacheData);
                // Unlike getCouponInfo, cached data goes out here without an isCache() check, and
                // a fresh reply with null data sends nothing to the view.
                view.onSuccess("caibin/shop/seckill/product/sku{id}", MODE_UPDATE, true, cacheData);
            }

            @Override
            public void onSuccess(String key, RespEntity<CouponInfo> data) {
                super.onSuccess(key, data);
                if (data.getCode() == 0) {
                    if (data.getData() != null) {
                        setCache(key, data.getData());
                        view.onSuccess("caibin/shop/seckill/product/sku{id}", MODE_UPDATE, false, data.getData());
                    }
                } else {
                    view.onFailed(1, data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onFailed(2, msg);
            }
        });
    }

}
