/*
 * Wraps each store, coupon, goods, gift, banner and seckill call to the backend as an HTTP request
 * on the Api interface obtained from HttpManager, with results switched to the thread that
 * ThreadHelp.toMain() selects. Methods that return void first collect their query values into a
 * HashMap and derive a cache key from an endpoint path literal plus that map. They then subscribe
 * an XObserverAdapter built with the key, and each of its four callbacks runs the superclass
 * handling before forwarding to the caller's adapter. Methods that return Disposable subscribe two
 * plain Consumers instead, which pass the RespEntity through on success and only the error message
 * on failure. Most chains tag the request with the inherited actName; three call isNet(false) in
 * its place.
 */
package com.zalnovio.cbds.module.store.model;

import com.alibaba.fastjson.JSON;
import com.zalnovio.cbds.base.BaseModel;
import com.zalnovio.cbds.base.CacheResponseAdapter;
import com.zalnovio.cbds.base.ListCacheResponseAdapter;
import com.zalnovio.cbds.base.NCacheModelResponseAdapter;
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
import com.zalnovio.cbds.net.Api;
import com.zalnovio.cbds.net.HttpManager;
import com.zalnovio.cbds.net.bean.RespEntity;
import com.zalnovio.cbds.net.config.ThreadHelp;
import com.zalnovio.cbds.net.config.XObserverAdapter;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

/**
 * Inherits getCacheKeyGet, getCacheKeyPost and the actName field from BaseModel; nothing else is
 * stored on the instance. Each call builds its own local map and its own observer, so calls do not
 * share per-request state inside this class.
 */
public class StoreModelImpl extends BaseModel implements StoreContact.StoreModel {

    /**
     * Fetches the preferential coupon list for one region. The region code is used twice: once as
     * the map entry that feeds the cache key and once as the argument to preferential. A value
     * sent to the server but never put into the map does not reach getCacheKeyGet, so both places
     * need to change together.
     */
    @Override
    public void getBanner(String regionCode, ListCacheResponseAdapter<Coupon, RespEntity<List<Coupon>>, String> response) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("regionCode", regionCode);
        // The path literal here is only an input to the key. The endpoint actually called is
        // whatever the preferential method on Api maps to.
        final String cacheKey = getCacheKeyGet("caibin/shop/coupon/preferential", map);
        // Chain order matters: setActName and get must come before the Api method that produces
        // the observable. compose must come before subscribe, so that the observer's callbacks run
        // on the thread ThreadHelp.toMain() selects.
        HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .preferential(regionCode)
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<Coupon, RespEntity<List<Coupon>>>(cacheKey) {
                    // This callback carries no data, so the caller learns only that the base class
                    // signalled an empty status, not what the response held.
                    @Override
                    protected void onEmptyStatusResponse() {
                        // The base class runs first for every callback in this class, so its
                        // handling is finished before the caller's code sees the event.
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    // getBanner returns void, so this is the only point where the caller receives
                    // the Disposable it needs to cancel the request. The list comes from the base
                    // class alongside it.
                    @Override
                    protected void onRequesting(Disposable d, List<Coupon> coupons) {
                        super.onRequesting(d, coupons);
                        response.onRequesting(d, coupons);
                    }

                    // The caller gets the same apiName and the same RespEntity reference the base
                    // class just handled, not a copy.
                    @Override
                    protected void onSuccess(String apiName, RespEntity<List<Coupon>> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    // The Throwable is reduced to its message here. Its type and stack trace do
                    // not reach the caller.
                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        // getMessage() returns null for a Throwable created without a message, so
                        // response.onFailed can receive null.
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * Pages recommended coupons of one type within a region. For the key map, the ints become
     * decimal strings: pageSize 20 and currentPage 3 are stored as "20" and "3". recommendPage
     * still receives them as ints, and in the order type, regionCode, pageSize, currentPage, which
     * differs from this method's own parameter order.
     */
    @Override
    public void getRecommendPage(String regionCode, int pageSize, int currentPage, String type, ListCacheResponseAdapter<Coupon, RespEntity<WrapCoupons>, String> response) {
        // The map is a local created per call, so two overlapping calls never write into the same
        // map.
        HashMap<String, String> map = new HashMap<>();
        map.put("regionCode", regionCode);
        map.put("pageSize", pageSize + "");
        map.put("currentPage", currentPage + "");
        map.put("type", type);
        // The path literal ends in a slash, unlike the others in this class, and the key is built
        // from that exact text plus the four entries.
        final String cacheKey = getCacheKeyGet("caibin/shop/coupon/recommend/page/", map);
        HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .recommendPage(type, regionCode, pageSize, currentPage)
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<Coupon, RespEntity<WrapCoupons>>(cacheKey) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    @Override
                    protected void onRequesting(Disposable d, List<Coupon> coupons) {
                        super.onRequesting(d, coupons);
                        response.onRequesting(d, coupons);
                    }

                    // The entity wraps the page in a WrapCoupons, while the list callback above is
                    // typed on Coupon, the item type named by the adapter's first type argument.
                    @Override
                    protected void onSuccess(String apiName, RespEntity<WrapCoupons> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    // The base class sees the full Throwable before it is reduced to a message for
                    // the caller.
                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * Runs a coupon search by POSTing the SearchRequest bean. For the key, fastjson flattens the
     * whole bean into one JSON string under "searchDto". Two requests whose fields serialize
     * identically therefore produce the same map, and a change to any serialized field changes it.
     */
    @Override
    public void getSearchCoupon(SearchRequest request, ListCacheResponseAdapter<Coupon, RespEntity<List<Coupon>>, String> response) {
        HashMap<String, String> map = new HashMap<>();
        // The JSON string is produced now, so the map reflects the bean's fields at this moment.
        // Later changes to the same object do not reach the key.
        map.put("searchDto", JSON.toJSONString(request));
        // getCacheKeyPost, rather than getCacheKeyGet, matches the post(...) call below. The other
        // POST-based methods here (getQRCode, giftQuery, secKillCreate) build no key at all.
        final String cacheKey = getCacheKeyPost("caibin/shop/coupon/search", map);
        HttpManager.request()
                .setActName(actName)
                .post(Api.class, true)
                .searchCoupon(request)
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<Coupon, RespEntity<List<Coupon>>>(cacheKey) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    @Override
                    protected void onRequesting(Disposable d, List<Coupon> coupons) {
                        super.onRequesting(d, coupons);
                        response.onRequesting(d, coupons);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<List<Coupon>> data) {
                        // A search that returns results arrives here with the full list inside the
                        // RespEntity; the caller decides what to show.
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * Lists goods from the JD source using eleven string filters. Every value is stored exactly as
     * given; HashMap accepts nulls, so a null filter becomes a null map value and is passed
     * unchanged to jdGoods. Because paging values arrive as strings, the caller must format
     * currentPage and pageSize itself.
     */
    @Override
    public void getJDGoods(String ishot, String owner, String uuid, String withCoupon, String cid1, String cid2, String cid3, String keyword, String currentPage, String pageSize, String sortname, ListCacheResponseAdapter<Goods, RespEntity<WrapGoods>, String> response) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ishot", ishot);
        map.put("owner", owner);
        map.put("uuid", uuid);
        map.put("withCoupon", withCoupon);
        map.put("cid1", cid1);
        map.put("cid2", cid2);
        map.put("cid3", cid3);
        map.put("keyword", keyword);
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        map.put("sortname", sortname);
        // This is the only key input; the eleven entries above must mirror the arguments sent to
        // jdGoods if each filter combination is to reach getCacheKeyGet.
        final String cacheKey = getCacheKeyGet("api/jd/goods/list", map);
        // The get call here takes the extra "JD" argument between the interface and the boolean.
        // The PDD methods pass "PDD" in the same position.
        HttpManager.request()
                .setActName(actName)
                .get(Api.class, "JD", true)
                .jdGoods(ishot, owner, uuid, withCoupon, cid1, cid2, cid3, keyword, currentPage, pageSize, sortname)
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<Goods, RespEntity<WrapGoods>>(cacheKey) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    // Items are typed Goods here, while the final entity is a WrapGoods. The
                    // caller sees the list through this callback and the wrapper through
                    // onSuccess.
                    @Override
                    protected void onRequesting(Disposable d, List<Goods> goodsList) {
                        super.onRequesting(d, goodsList);
                        response.onRequesting(d, goodsList);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<WrapGoods> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        // The base class is given the error before the message is forwarded, as in
                        // every observer in this class.
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * PDD counterpart of getJDGoods, with cid1 and cid2 moved to the front of the parameter list.
     * All eleven parameters are Strings, so the argument order in the pddGoods call must match the
     * parameter order by hand; a swap would compile and silently send a filter under the wrong
     * query name.
     */
    @Override
    public void getPDDGoods(String cid1, String cid2, String ishot, String owner, String uuid, String withCoupon, String cid3, String keyword, String currentPage, String pageSize, String sortname, ListCacheResponseAdapter<Goods, RespEntity<WrapGoods>, String> response) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cid1", cid1);
        map.put("cid2", cid2);
        map.put("ishot", ishot);
        map.put("owner", owner);
        map.put("uuid", uuid);
        map.put("withCoupon", withCoupon);
        map.put("cid3", cid3);
        map.put("keyword", keyword);
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        map.put("sortname", sortname);
        // Keyed under the PDD list path, so PDD and JD requests with the same filter values still
        // pass different path literals to getCacheKeyGet.
        final String cacheKey = getCacheKeyGet("api/pdd/goods/list", map);
        HttpManager.request()
                .setActName(actName)
                .get(Api.class, "PDD", true)
                .pddGoods(cid1, cid2, ishot, owner, uuid, withCoupon, cid3, keyword, currentPage, pageSize, sortname)
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<Goods, RespEntity<WrapGoods>>(cacheKey) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    @Override
                    protected void onRequesting(Disposable d, List<Goods> goodsList) {
                        super.onRequesting(d, goodsList);
                        response.onRequesting(d, goodsList);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<WrapGoods> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * Loads the top-level category menu. There are no parameters, so the single-argument
     * getCacheKeyGet overload is used, whereas getStoreBannerIcon and getLocal pass an empty
     * HashMap instead.
     */
    @Override
    public void getTopCategory(ListCacheResponseAdapter<MenuItem, RespEntity<List<MenuItem>>, String> response) {
        // key is not declared final, but the anonymous observer can still capture it because it is
        // never reassigned.
        String key = getCacheKeyGet("caibin/shop/coupon/top-category");
        HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .getTopCategory()
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<MenuItem, RespEntity<List<MenuItem>>>(key) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    @Override
                    protected void onRequesting(Disposable d, List<MenuItem> menuItems) {
                        super.onRequesting(d, menuItems);
                        response.onRequesting(d, menuItems);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<List<MenuItem>> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * Pages selected coupons for a category, with latest passed through unchanged. For example,
     * category "food", pageSize 10 and currentPage 1 put "food", "10", "1" and latest into the
     * map, while getSelect receives the two ints as ints.
     */
    @Override
    public void getSelect(String category, int pageSize, int currentPage, String latest, ListCacheResponseAdapter<Coupon, RespEntity<WrapCoupons>, String> response) {
        HashMap<String, String> map = new HashMap<>();
        map.put("category", category);
        map.put("pageSize", pageSize + "");
        map.put("currentPage", currentPage + "");
        map.put("latest", latest);
        String key = getCacheKeyGet("caibin/shop/coupon/selected", map);
        HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .getSelect(category, pageSize, currentPage, latest)
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<Coupon, RespEntity<WrapCoupons>>(key) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    @Override
                    protected void onRequesting(Disposable d, List<Coupon> coupons) {
                        super.onRequesting(d, coupons);
                        response.onRequesting(d, coupons);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<WrapCoupons> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * Loads one coupon's details by numeric id through getCouponInfo on the default chain. The key
     * map holds only the id, under the "api/jd/goods/details" path literal.
     */
    @Override
    public void getCouponInfo(long id, CacheResponseAdapter<CouponInfo, RespEntity<CouponInfo>, String> response) {
        HashMap<String, String> map = new HashMap<>();
        // id + "" formats the long in decimal: 42L becomes "42", and a negative id keeps its minus
        // sign.
        map.put("id", id + "");
        String key = getCacheKeyGet("api/jd/goods/details", map);
        HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .getCouponInfo(id)
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<CouponInfo, RespEntity<CouponInfo>>(key) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    // This is a single-object adapter, so onRequesting carries one CouponInfo
                    // rather than a list, matching the CacheResponseAdapter the caller passed in.
                    @Override
                    protected void onRequesting(Disposable d, CouponInfo couponInfo) {
                        super.onRequesting(d, couponInfo);
                        response.onRequesting(d, couponInfo);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<CouponInfo> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * POSTs a QR code request and returns the subscription. No key is built and no
     * XObserverAdapter is used, so there is no empty-status or in-progress callback: the caller
     * only ever hears success with the raw entity, or failure with a message.
     */
    @Override
    public Disposable getQRCode(QRCodeRequest request, NCacheModelResponseAdapter<RespEntity<String>, String> adapter) {
        // Returning the result of subscribe is what lets the caller cancel this request; the void
        // methods expose their Disposable only through onRequesting.
        return HttpManager.request()
                .setActName(actName)
                .post(Api.class, true)
                .getQRCode(request)
                .compose(ThreadHelp.toMain())
                .subscribe(data -> adapter.onSuccess(data), e -> adapter.onFailed(e.getMessage()));
    }

    /**
     * Loads JD goods details for the current user. The uuid is sent with the request, but only
     * goodsId is put into the map handed to getCacheKeyGet.
     */
    @Override
    public void getJDGoodsInfo(long goodsId, CacheResponseAdapter<GoodsInfo, RespEntity<GoodsInfo>, String> response) {
        HashMap<String, String> map = new HashMap<>();
        // The uuid is read from UserCacheUtil while the chain is being built, so it is the value
        // cached at call time, not when the response arrives.
        String uuid = UserCacheUtil.getUserInfo().getUuid();
        map.put("goodsId", goodsId + "");
        String key = getCacheKeyGet("api/jd/goods/details", map);
        HttpManager.request()
                .setActName(actName)
                .get(Api.class, "JD")
                .getJDGoodsInfo(goodsId + "", uuid)
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<GoodsInfo, RespEntity<GoodsInfo>>(key) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    @Override
                    protected void onRequesting(Disposable d, GoodsInfo goodsInfo) {
                        super.onRequesting(d, goodsInfo);
                        response.onRequesting(d, goodsInfo);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<GoodsInfo> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * PDD counterpart of getJDGoodsInfo. Here the uuid lookup is written inline in the
     * getPDDGoodsInfo call, but it still runs while the chain is assembled inside this method, so
     * the timing matches the JD version.
     */
    @Override
    public void getPDDGoodsInfo(long goodsId, CacheResponseAdapter<GoodsInfo, RespEntity<GoodsInfo>, String> response) {
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId + "");
        // As in the JD variant, uuid is left out of the map, so only goodsId and the PDD detail
        // path reach getCacheKeyGet.
        String key = getCacheKeyGet("api/pdd/goods/details", map);
        HttpManager.request()
                .setActName(actName)
                .get(Api.class, "PDD")
                .getPDDGoodsInfo(goodsId + "", UserCacheUtil.getUserInfo().getUuid())
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<GoodsInfo, RespEntity<GoodsInfo>>(key) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    @Override
                    protected void onRequesting(Disposable d, GoodsInfo goodsInfo) {
                        super.onRequesting(d, goodsInfo);
                        response.onRequesting(d, goodsInfo);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<GoodsInfo> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * Loads a shop's hot coupons. The request goes through the Api method named getStoreInfo with
     * the same shopId.
     */
    @Override
    public void getStoreHotGoods(long shopId, ListCacheResponseAdapter<Coupon, RespEntity<List<Coupon>>, String> response) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shopId", shopId + "");
        // The {shopId} placeholder in the literal is not substituted here; the shop id reaches the
        // key only through the map entry.
        String key = getCacheKeyGet("caibin/shop/index/{shopId}/hot/coupons", map);
        HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .getStoreInfo(shopId)
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<Coupon, RespEntity<List<Coupon>>>(key) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    @Override
                    protected void onRequesting(Disposable d, List<Coupon> coupons) {
                        super.onRequesting(d, coupons);
                        response.onRequesting(d, coupons);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<List<Coupon>> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * Loads the mall banner and icon data as a single object.
     */
    @Override
    public void getStoreBannerIcon(CacheResponseAdapter<StoreBannerIcon, RespEntity<StoreBannerIcon>, String> response) {
        // An empty map is passed rather than calling the one-argument overload used by
        // getTopCategory, so the path is the only varying input to the key.
        String key = getCacheKeyGet("caibin/mall/index/banner", new HashMap<String, String>());
        HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .getStoreBanner()
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<StoreBannerIcon, RespEntity<StoreBannerIcon>>(key) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    @Override
                    protected void onRequesting(Disposable d, StoreBannerIcon storeBannerIcon) {
                        super.onRequesting(d, storeBannerIcon);
                        response.onRequesting(d, storeBannerIcon);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<StoreBannerIcon> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * Loads a shop's home data through getShopHome. For example, id 7 is stored as "7" under the
     * {id} path literal.
     */
    @Override
    public void getStoreInfo(long id, CacheResponseAdapter<StoreInfo, RespEntity<StoreInfo>, String> response) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        String key = getCacheKeyGet("caibin/shop/home/{id}", map);
        HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .getShopHome(id)
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<StoreInfo, RespEntity<StoreInfo>>(key) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    @Override
                    protected void onRequesting(Disposable d, StoreInfo storeInfo) {
                        super.onRequesting(d, storeInfo);
                        response.onRequesting(d, storeInfo);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<StoreInfo> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * Lists a shop's coupons in the order named by the orders string. That string is forwarded
     * verbatim to getStoreClass and also stored in the key map, so each ordering gives
     * getCacheKeyGet a different map.
     */
    @Override
    public void getStoreSelect(long shopId, String orders, ListCacheResponseAdapter<Coupon, RespEntity<List<Coupon>>, String> response) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shopId", shopId + "");
        map.put("orders", orders);
        String key = getCacheKeyGet("caibin/shop/index/{shopId}/coupons", map);
        HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .getStoreClass(shopId, orders)
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<Coupon, RespEntity<List<Coupon>>>(key) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    @Override
                    protected void onRequesting(Disposable d, List<Coupon> coupons) {
                        super.onRequesting(d, coupons);
                        response.onRequesting(d, coupons);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<List<Coupon>> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * Fetches the service location. There are no arguments, and an empty map is used for the key,
     * as in getStoreBannerIcon.
     */
    @Override
    public void getLocal(CacheResponseAdapter<ServiceLocation, RespEntity<ServiceLocation>, String> response) {
        String key = getCacheKeyGet("caibin/map/location", new HashMap<String, String>());
        HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .getLocal()
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<ServiceLocation, RespEntity<ServiceLocation>>(key) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    @Override
                    protected void onRequesting(Disposable d, ServiceLocation serviceLocation) {
                        super.onRequesting(d, serviceLocation);
                        response.onRequesting(d, serviceLocation);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<ServiceLocation> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * Pages the user's gifts filtered by a status string. Items arrive as Present2Bean inside a
     * Wrap, the same entity shape used by getDiscountList, getDiscountGift and getPresents2.
     */
    @Override
    public void getPresents(String status, int currentPage, int pageSize, ListCacheResponseAdapter<Present2Bean, RespEntity<Wrap<Present2Bean>>, String> response) {
        HashMap<String, String> map = new HashMap<>();
        map.put("status", status);
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
        // getDiscountList and getDiscountGift pass this same path literal; the map entries are
        // what differ between the three.
        String key = getCacheKeyGet("caibin/shop/gift/mine/gift/list", map);
        HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .getPresents(status, currentPage, pageSize)
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<Present2Bean, RespEntity<Wrap<Present2Bean>>>(key) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    @Override
                    protected void onRequesting(Disposable d, List<Present2Bean> present2Beans) {
                        super.onRequesting(d, present2Beans);
                        response.onRequesting(d, present2Beans);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<Wrap<Present2Bean>> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    public void getDiscountList(String status, String type, int currentPage, int pageSize, ListCacheResponseAdapter<Present2Bean, RespEntity<Wrap<Present2Bean>>, String> response) {
        HashMap<String, String> map = new HashMap<>();
        map.put("status", status);
        map.put("type", type);
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
        String key = getCacheKeyGet("caibin/shop/gift/mine/gift/list", map);
        HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .getDiscountList(status, type, currentPage, pageSize)
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<Present2Bean, RespEntity<Wrap<Present2Bean>>>(key) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    @Override
                    protected void onRequesting(Disposable d, List<Present2Bean> present2Beans) {
                        super.onRequesting(d, present2Beans);
                        response.onRequesting(d, present2Beans);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<Wrap<Present2Bean>> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    public void getDiscountGift(String id, String skuId, String num, int currentPage, int pageSize, ListCacheResponseAdapter<Present2Bean, RespEntity<Wrap<Present2Bean>>, String> response) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("skuId", skuId);
        map.put("num", num);
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
        String key = getCacheKeyGet("caibin/shop/gift/mine/gift/list", map);
        HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .getDiscountGift(id, skuId, num, currentPage, pageSize)
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<Present2Bean, RespEntity<Wrap<Present2Bean>>>(key) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    @Override
                    protected void onRequesting(Disposable d, List<Present2Bean> present2Beans) {
                        super.onRequesting(d, present2Beans);
                        response.onRequesting(d, present2Beans);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<Wrap<Present2Bean>> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * Pages gifts by a type string and an int status, with both ints converted for the key.
     */
    @Override
    public void getPresents2(String typeStr, int status, int currentPage, int pageSize, ListCacheResponseAdapter<Present2Bean, RespEntity<Wrap<Present2Bean>>, String> response) {
        HashMap<String, String> map = new HashMap<>();
        // typeStr + "" turns a null typeStr into the four-character string "null" in the map,
        // while getPresents2 on Api still receives the original null reference.
        map.put("typeStr", typeStr + "");
        map.put("status", status + "");
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
        String key = getCacheKeyGet("caibin/shop/gift/giftPage", map);
        HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .getPresents2(typeStr, status, currentPage, pageSize)
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<Present2Bean, RespEntity<Wrap<Present2Bean>>>(key) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    @Override
                    protected void onRequesting(Disposable d, List<Present2Bean> present2Beans) {
                        super.onRequesting(d, present2Beans);
                        response.onRequesting(d, present2Beans);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<Wrap<Present2Bean>> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * Loads one gift's details by id through getGiftInfo, delivering a PresentInfo.
     */
    @Override
    public void getPresentInfo(long id, CacheResponseAdapter<PresentInfo, RespEntity<PresentInfo>, String> response) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        String key = getCacheKeyGet("caibin/shop/gift/details/{id}", map);
        HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .getGiftInfo(id)
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<PresentInfo, RespEntity<PresentInfo>>(key) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    @Override
                    protected void onRequesting(Disposable d, PresentInfo presentInfo) {
                        super.onRequesting(d, presentInfo);
                        response.onRequesting(d, presentInfo);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<PresentInfo> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * Uses the same id, path literal and map as getPresentInfo, so both methods hand identical
     * inputs to getCacheKeyGet. This one calls getGiftInfo2 and expects a PresentInfo2.
     */
    @Override
    public void getPresentInfo2(long id, CacheResponseAdapter<PresentInfo2, RespEntity<PresentInfo2>, String> response) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        String key = getCacheKeyGet("caibin/shop/gift/details/{id}", map);
        HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .getGiftInfo2(id)
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<PresentInfo2, RespEntity<PresentInfo2>>(key) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    @Override
                    protected void onRequesting(Disposable d, PresentInfo2 presentInfo) {
                        super.onRequesting(d, presentInfo);
                        response.onRequesting(d, presentInfo);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<PresentInfo2> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * Sends the close action for one gift through the GET builder and returns the Disposable. The
     * anonymous Consumer classes behave like the lambdas in getQRCode: success passes the entity
     * through, and failure passes only the message.
     */
    @Override
    public Disposable closeGift(long giftId, NCacheModelResponseAdapter<RespEntity<String>, String> response) {
        return HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .closeGift(giftId)
                .compose(ThreadHelp.toMain())
                .subscribe(new Consumer<RespEntity<String>>() {
                    @Override
                    public void accept(RespEntity<String> data) throws Exception {
                        response.onSuccess(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // As with the observers, a Throwable without a message reaches the caller
                        // as null.
                        response.onFailed(throwable.getMessage());
                    }
                });
    }

    /**
     * Pages the users attached to a gift, filtered by status. For example, id 5, status "1", page
     * 2 and size 20 put "5", "1", "2" and "20" into the key map.
     */
    @Override
    public void getGiftUser(long id, String status, int currentPage, int pageSize, ListCacheResponseAdapter<ReceiveBean, RespEntity<Wrap<ReceiveBean>>, String> response) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("status", status);
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
        String key = getCacheKeyGet("caibin/shop/gift/details/user", map);
        HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .getGiftUser(id, status, currentPage, pageSize)
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<ReceiveBean, RespEntity<Wrap<ReceiveBean>>>(key) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    @Override
                    protected void onRequesting(Disposable d, List<ReceiveBean> receiveBeans) {
                        super.onRequesting(d, receiveBeans);
                        response.onRequesting(d, receiveBeans);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<Wrap<ReceiveBean>> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * Submits a PresentRequest through the get builder, not post, and returns the Disposable. No
     * cache key is derived for this call.
     */
    @Override
    public Disposable addGift(PresentRequest request, NCacheModelResponseAdapter<RespEntity<String>, String> response) {
        return HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .addGift(request)
                .compose(ThreadHelp.toMain())
                .subscribe(new Consumer<RespEntity<String>>() {
                    @Override
                    public void accept(RespEntity<String> data) throws Exception {
                        response.onSuccess(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        response.onFailed(throwable.getMessage());
                    }
                });
    }

    /**
     * Loads a GiftDetail by id. Its map holds only the id, under the same path literal that
     * getGiftUser uses with four entries.
     */
    @Override
    public void getGiftDetails(long id, CacheResponseAdapter<GiftDetail, RespEntity<GiftDetail>, String> response) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        String key = getCacheKeyGet("caibin/shop/gift/details/user", map);
        HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .getGiftDetails(id)
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<GiftDetail, RespEntity<GiftDetail>>(key) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    @Override
                    protected void onRequesting(Disposable d, GiftDetail giftDetail) {
                        super.onRequesting(d, giftDetail);
                        response.onRequesting(d, giftDetail);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<GiftDetail> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * POSTs a query for one numeric gift id and returns the Disposable. Errors reach the caller as
     * message strings only.
     */
    @Override
    public Disposable giftQuery(long id, NCacheModelResponseAdapter<RespEntity<String>, String> response) {
        return HttpManager.request()
                .setActName(actName)
                .post(Api.class, true)
                .giftQuery(id)
                .compose(ThreadHelp.toMain())
                .subscribe(new Consumer<RespEntity<String>>() {
                    @Override
                    public void accept(RespEntity<String> data) throws Exception {
                        response.onSuccess(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        response.onFailed(throwable.getMessage());
                    }
                });
    }

    /**
     * Marks a gift, identified by a String id, through giftUsed on Api, whereas giftQR takes a
     * long.
     */
    @Override
    public Disposable giftUsed(String giftId, NCacheModelResponseAdapter<RespEntity<String>, String> adapter) {
        // This chain calls isNet(false) and never calls setActName, so actName is not passed along
        // for this request, unlike the setActName chains.
        return HttpManager.request()
                .isNet(false)
                .get(Api.class, true)
                .giftUsed(giftId)
                .compose(ThreadHelp.toMain())
                .subscribe(data -> adapter.onSuccess(data), e -> adapter.onFailed(e.getMessage()));
    }

    /**
     * Requests the QR data for a gift by numeric id and returns the Disposable. Success and
     * failure go straight to the adapter, with no cache key.
     */
    @Override
    public Disposable giftQR(long giftId, NCacheModelResponseAdapter<RespEntity<String>, String> response) {
        return HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .giftQR(giftId)
                .compose(ThreadHelp.toMain())
                .subscribe(new Consumer<RespEntity<String>>() {
                    @Override
                    public void accept(RespEntity<String> data) throws Exception {
                        response.onSuccess(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        response.onFailed(throwable.getMessage());
                    }
                });
    }

    /**
     * Calls giftReceive on Api with a String gift id and returns the Disposable, forwarding the
     * entity or the error message.
     */
    @Override
    public Disposable giftReceive(String giftId, NCacheModelResponseAdapter<RespEntity<String>, String> response) {
        return HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .giftReceive(giftId)
                .compose(ThreadHelp.toMain())
                .subscribe(new Consumer<RespEntity<String>>() {
                    @Override
                    public void accept(RespEntity<String> data) throws Exception {
                        response.onSuccess(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        response.onFailed(throwable.getMessage());
                    }
                });
    }

    /**
     * Loads up to limit banners for a platform and type, converting all three ints for the key.
     * For example, platform 1, type 2 and limit 5 are stored as "1", "2" and "5".
     */
    public void banner(int platform, int type, int limit, ListCacheResponseAdapter<NBanner, RespEntity<List<NBanner>>, String> response) {
        HashMap<String, String> map = new HashMap<>();
        map.put("platform", platform + "");
        map.put("type", type + "");
        map.put("limit", limit + "");
        // The {platform}/{type} placeholders stay as written; the actual values reach the key only
        // through the map entries above.
        String key = getCacheKeyGet("caibin/banner/{platform}/{type}", map);
        HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .banner(platform, type, limit)
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<NBanner, RespEntity<List<NBanner>>>(key) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    @Override
                    protected void onRequesting(Disposable d, List<NBanner> nBanners) {
                        super.onRequesting(d, nBanners);
                        response.onRequesting(d, nBanners);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<List<NBanner>> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * Sends a request for one banner id through banner2 on Api and returns the Disposable. The
     * outcome goes to the adapter as the entity or as an error message.
     */
    public Disposable banner2(long bannerId, NCacheModelResponseAdapter<RespEntity<String>, String> response) {
        HashMap<String, String> map = new HashMap<>();
        map.put("bannerId", bannerId + "");
        getCacheKeyGet("caibin/banner/{platform}/{type}", map);
        return HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .banner2(bannerId)
                .compose(ThreadHelp.toMain())
                .subscribe(new Consumer<RespEntity<String>>() {
                    @Override
                    public void accept(RespEntity<String> data) throws Exception {
                        response.onSuccess(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        response.onFailed(throwable.getMessage());
                    }
                });
    }

    /**
     * Pages products for a region and platform. The entity wraps HVariant items, while the list
     * callback is typed on NHData, the adapter's item type.
     */
    public void getProduct(String regionCode, String platform, int currentPage, int pageSize, ListCacheResponseAdapter<NHData, RespEntity<Wrap<HVariant>>, String> response) {
        HashMap<String, String> map = new HashMap<>();
        map.put("regionCode", regionCode);
        map.put("platform", platform);
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
        // The key combines this map with the banner path literal; regionCode and platform are
        // stored as given, so a null stays null.
        String key = getCacheKeyGet("caibin/banner/{platform}/{type}", map);
        HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .getProduct(regionCode, platform, currentPage, pageSize)
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<NHData, RespEntity<Wrap<HVariant>>>(key) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    @Override
                    protected void onRequesting(Disposable d, List<NHData> nhData) {
                        super.onRequesting(d, nhData);
                        response.onRequesting(d, nhData);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<Wrap<HVariant>> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * Pages items for a region, delivered as a Wrap of HCoupon with list callbacks typed on
     * NHData.
     */
    public void getProductNear(String regionCode, int currentPage, int pageSize, ListCacheResponseAdapter<NHData, RespEntity<Wrap<HCoupon>>, String> response) {
        HashMap<String, String> map = new HashMap<>();
        map.put("regionCode", regionCode);
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
        String key = getCacheKeyGet("caibin/banner/{platform}/{type}", map);
        // This chain uses isNet(false) with no setActName, the same chain shape as giftUsed and
        // secKillShopList.
        HttpManager.request()
                .isNet(false)
                .get(Api.class, true)
                .getProductNear(regionCode, currentPage, pageSize)
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<NHData, RespEntity<Wrap<HCoupon>>>(key) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    @Override
                    protected void onRequesting(Disposable d, List<NHData> nhData) {
                        super.onRequesting(d, nhData);
                        response.onRequesting(d, nhData);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<Wrap<HCoupon>> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * POSTs a SecKillRequest and returns the Disposable. No cache key is built, and the bean is
     * handed to secKillCreate as-is.
     */
    public Disposable secKillCreate(SecKillRequest request, NCacheModelResponseAdapter<RespEntity<String>, String> response) {
        return HttpManager.request()
                .setActName(actName)
                .post(Api.class, true)
                .secKillCreate(request)
                .compose(ThreadHelp.toMain())
                .subscribe(new Consumer<RespEntity<String>>() {
                    @Override
                    public void accept(RespEntity<String> data) throws Exception {
                        response.onSuccess(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        response.onFailed(throwable.getMessage());
                    }
                });
    }

    /**
     * Lists a shop's seckill entries. For example, shopId 12 becomes "12" in the key map.
     */
    public void secKillShopList(long shopId, ListCacheResponseAdapter<ShopSecKill, RespEntity<List<ShopSecKill>>, String> response) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shopId", shopId + "");
        String key = getCacheKeyGet("caibin/shop/seckill/shop/seckill/list/{shopId}", map);
        // isNet(false) replaces setActName here, so the request does not carry actName.
        HttpManager.request()
                .isNet(false)
                .get(Api.class, true)
                .secKillShopList(shopId)
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<ShopSecKill, RespEntity<List<ShopSecKill>>>(key) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    @Override
                    protected void onRequesting(Disposable d, List<ShopSecKill> shopSecKillList) {
                        super.onRequesting(d, shopSecKillList);
                        response.onRequesting(d, shopSecKillList);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<List<ShopSecKill>> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * Loads a seckill SKU's details as a CouponInfo, the same bean type getCouponInfo delivers.
     */
    public void secKillSku(long id, CacheResponseAdapter<CouponInfo, RespEntity<CouponInfo>, String> response) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        // In this literal {id} follows "sku" with no slash, and the id itself enters the key
        // through the map.
        String key = getCacheKeyGet("caibin/shop/seckill/product/sku{id}", map);
        HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .secKillSku(id)
                .compose(ThreadHelp.toMain())
                .subscribe(new XObserverAdapter<CouponInfo, RespEntity<CouponInfo>>(key) {
                    @Override
                    protected void onEmptyStatusResponse() {
                        super.onEmptyStatusResponse();
                        response.onEmptyStatusResponse();
                    }

                    @Override
                    protected void onRequesting(Disposable d, CouponInfo couponInfo) {
                        super.onRequesting(d, couponInfo);
                        response.onRequesting(d, couponInfo);
                    }

                    @Override
                    protected void onSuccess(String apiName, RespEntity<CouponInfo> data) {
                        super.onSuccess(apiName, data);
                        response.onSuccess(apiName, data);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * Sends seckillId and shopId together in one GET and returns the Disposable. Neither value
     * goes into any cache key, and the caller hears only success with the entity or failure with a
     * message.
     */
    public Disposable secKillNotify(long seckillId, long shopId, NCacheModelResponseAdapter<RespEntity<String>, String> response) {
        return HttpManager.request()
                .setActName(actName)
                .get(Api.class, true)
                .secKillNotify(seckillId, shopId)
                .compose(ThreadHelp.toMain())
                .subscribe(new Consumer<RespEntity<String>>() {
                    @Override
                    public void accept(RespEntity<String> data) throws Exception {
                        response.onSuccess(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        response.onFailed(throwable.getMessage());
                    }
                });
    }
}
