/*
 * Declares the contract between the store screens and their data layer. StoreModel methods take
 * request values plus a response adapter that receives the parsed result. Queries return nothing,
 * while one-shot actions such as closing, adding, paying, receiving, using and checking a gift
 * return a Disposable the caller can hold. StorePresenter lists the calls that views make, without
 * adapters. Many of its calls add a mode string, which views set to BasePresenter.MODE_UPDATE or
 * MODE_MORE and use to choose between replacing and appending results when they arrive. Presenter
 * and model signatures don't always match one for one: the goods searches gain a keyword, and
 * getPresents takes different values on each side.
 */
package com.zalnovio.cbds.module.store.contact;

import com.zalnovio.cbds.base.CacheResponseAdapter;
import com.zalnovio.cbds.base.ListCacheResponseAdapter;
import com.zalnovio.cbds.base.NCacheModelResponseAdapter;
import com.zalnovio.cbds.module.statistics.bean.Wrap;
import com.zalnovio.cbds.module.store.bean.Coupon;
import com.zalnovio.cbds.module.store.bean.CouponInfo;
import com.zalnovio.cbds.module.store.bean.GiftDetail;
import com.zalnovio.cbds.module.store.bean.Goods;
import com.zalnovio.cbds.module.store.bean.GoodsInfo;
import com.zalnovio.cbds.module.store.bean.MenuItem;
import com.zalnovio.cbds.module.store.bean.Present2Bean;
import com.zalnovio.cbds.module.store.bean.PresentInfo;
import com.zalnovio.cbds.module.store.bean.PresentInfo2;
import com.zalnovio.cbds.module.store.bean.PresentRequest;
import com.zalnovio.cbds.module.store.bean.QRCodeRequest;
import com.zalnovio.cbds.module.store.bean.ReceiveBean;
import com.zalnovio.cbds.module.store.bean.SearchRequest;
import com.zalnovio.cbds.module.store.bean.ServiceLocation;
import com.zalnovio.cbds.module.store.bean.StoreBannerIcon;
import com.zalnovio.cbds.module.store.bean.StoreInfo;
import com.zalnovio.cbds.module.store.bean.WrapCoupons;
import com.zalnovio.cbds.module.store.bean.WrapGoods;
import com.zalnovio.cbds.net.bean.RespEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface StoreContact {

  /**
   * Data-side calls: every method hands its result to the adapter it is given, and the adapter's
   * type arguments show the item type, the response envelope and the error type.
   */
  interface StoreModel {
    /**
     * A search request object is sent, and a plain list of Coupon comes back through the adapter.
     */
    void getSearchCoupon (SearchRequest searchRequest, ListCacheResponseAdapter<Coupon, RespEntity<List<Coupon>>, String> adapter);

    /**
     * 拼多多商品
     * <p>
     *
     * @param channelction   频道ID
     * @param sort_sort      排序方式
     * @param examination_id 二级入口ID
     * @param flash_id       时段活动ID
     * @param min_price      最小价格
     * @param max_price      最大价格
     * @param page           页码
     * @param page_size      条目数
     */
    void getPDDGoods(String channelction,
                     String sort_sort,
                     String examination_id,
                     String flash_id,
                     String min_price,
                     String max_price,
                     String page,
                     String page_size,
                     String city_code,
                     String lat,
                     String lng,
                     ListCacheResponseAdapter<Goods, RespEntity<WrapGoods>, String> adapter);
    /**
     * 拼多多商品详情
     */
    void getPDDGoodsInfo(long goodsId,
                         CacheResponseAdapter<GoodsInfo, RespEntity<GoodsInfo>, String> adapter);

    /**
     * 京东商品
     * <p>
     * categoryId 品类ID
     * brand_id 品牌ID
     * min_price 最小价格
     * max_price 最大价格
     * page 页码
     * page_size 条目数
     */
    void getJDGoods(String channelction,
                    String sort_sort,
                    String categoryId,
                    String brand_id,
                    String min_price,
                    String max_price,
                    String page,
                    String page_size,
                    String city_code,
                    String lat,
                    String lng,
                    ListCacheResponseAdapter<Goods, RespEntity<WrapGoods>, String> adapter);
    /**
     * 京东商品详情
     */
    void getJDGoodsInfo(long goodsId,
                        CacheResponseAdapter<GoodsInfo, RespEntity<GoodsInfo>, String> adapter);

    /**
     * 预约2.0
     */
    void getPresents2(String mobilePhone,
                      int id,
                      int typeNum,
                      int isHistory,
                      ListCacheResponseAdapter<Present2Bean, RespEntity<Wrap<Present2Bean>>, String> adapter);

    //预约详情2.0
    void getPresentInfo2(long giftId, CacheResponseAdapter<PresentInfo2, RespEntity<PresentInfo2>,
            String> adapter);

    /**
     * 能赠送
     */
    void getPresents(String userId,
                     int purpose,
                     int pageIndex,
                     ListCacheResponseAdapter<Present2Bean, RespEntity<Wrap<Present2Bean>>, String> adapter);

    /**
     * 预约上下界
     */
    void getPresentInfo(long giftId,
                        CacheResponseAdapter<PresentInfo, RespEntity<PresentInfo>, String> adapter);

    //关闭预约
    Disposable closeGift(long giftId, NCacheModelResponseAdapter<RespEntity<String>, String> adapter);
    //添加预约
    Disposable addGift(PresentRequest presentRequest, NCacheModelResponseAdapter<RespEntity<String>,
            String> adapter);
    //预约支付
    Disposable getQRCode(QRCodeRequest qrCodeRequest, NCacheModelResponseAdapter<RespEntity<String>,
            String> adapter);

    /**
     * 广告条
     */
    void getBanner(String position,
                   ListCacheResponseAdapter<Coupon, RespEntity<List<Coupon>>, String> adapter);

    /**
     * 商家今日到店
     */
    void getStoreHotGoods(long supplierId,
                          ListCacheResponseAdapter<Coupon, RespEntity<List<Coupon>>, String> adapter);

    //预约当前用户
    void getGiftUser(long supplierId,
                     String type,
                     int pageIndex,
                     int pageSize,
                     ListCacheResponseAdapter<ReceiveBean, RespEntity<Wrap<ReceiveBean>>, String>
                             adapter);

    /**
     * 商家详情页
     */
    void getStoreInfo(long giftId,
                      CacheResponseAdapter<StoreInfo, RespEntity<StoreInfo>, String> adapter);

    //获取兑换券
    void getCouponInfo(long couponId, CacheResponseAdapter<CouponInfo, RespEntity<CouponInfo>,
            String> adapter);

    /**
     * 优惠券管家
     */
    void getSelect(String tagId,
                   int pageSize,
                   int pageNum,
                   String type,
                   ListCacheResponseAdapter<Coupon, RespEntity<WrapCoupons>, String> adapter);

    /**
     * 预约详情
     */
    void getGiftDetails(long giftId,
                        CacheResponseAdapter<GiftDetail, RespEntity<GiftDetail>, String> adapter);

    /**
     * Takes the gift id as a string, unlike most gift calls here, which take a long giftId, and
     * returns a Disposable for the pending request.
     */
    Disposable giftReceive(String id, NCacheModelResponseAdapter<RespEntity<String>,
            String> adapter);

    /**
     * Same shape as giftReceive: a string id in, a string payload in the response envelope, and a
     * Disposable out.
     */
    Disposable giftUsed(String id, NCacheModelResponseAdapter<RespEntity<String>, String> adapter);

    /**
     * CouponFragment reaches this through the presenter, passing its region code, a page size of
     * 10, its page counter and "nearby" or "latest" as the type; coupons come back wrapped in
     * WrapCoupons.
     */
    void getRecommendPage(String regionCode,
                          int pageSize,
                          int pageNum,
                          String type,
                          ListCacheResponseAdapter<Coupon, RespEntity<WrapCoupons>, String> adapter);

    /**
     * The supplier id plus a type string select the list, which comes back as a plain List of
     * Coupon rather than a paged wrapper.
     */
    void getStoreSelect(long supplierId,
                        String type,
                        ListCacheResponseAdapter<Coupon, RespEntity<List<Coupon>>, String> adapter);

    /**
     * Takes no request values; CouponActivity turns each returned MenuItem into one category tab.
     */
    void getTopCategory(ListCacheResponseAdapter<MenuItem, RespEntity<List<MenuItem>>, String> adapter);

    /**
     * Returns a ServiceLocation, and CouponFragment stores its code as both its own and the
     * app-wide region.
     */
    void getLocal(CacheResponseAdapter<ServiceLocation, RespEntity<ServiceLocation>, String> adapter);

    //核销
    Disposable giftQuery(long giftId, NCacheModelResponseAdapter<RespEntity<String>, String> adapter);

    //核销
    Disposable giftQR(long giftId, NCacheModelResponseAdapter<RespEntity<String>, String> adapter);

    //获取本地商家图标
    void getStoreBannerIcon(CacheResponseAdapter<StoreBannerIcon, RespEntity<StoreBannerIcon>, String> adapter);
  }

  /**
   * View-facing calls: results do not come back here but through the caller's onSuccess, keyed by
   * request path and mode.
   */
  interface StorePresenter {
    /**
     * The mode argument is passed back with the result so the view can tell a fresh load from a
     * next-page load.
     */
    void getSearchCoupon (String mode, SearchRequest searchRequest);

    /**
     * Same values as StoreModel.getPDDGoods plus a trailing keyword, which the model signature has
     * no slot for.
     */
    void getPDDGoods(String channelction,
                     String sort_sort,
                     String examination_id,
                     String flash_id,
                     String min_price,
                     String max_price,
                     String page,
                     String page_size,
                     String city_code,
                     String lat,
                     String lng,
                     String keyword);

    void getPDDGoodsInfo(long goodsId);

    /**
     * Mirrors getJDGoods on the model side with an extra keyword argument.
     */
    void getJDGoods(String channelction,
                    String sort_sort,
                    String categoryId,
                    String brand_id,
                    String min_price,
                    String max_price,
                    String page,
                    String page_size,
                    String city_code,
                    String lat,
                    String lng,
                    String keyword);

    void getJDGoodsInfo(long goodsId);

    /**
     * Takes a mode like the other paged lists, while getPresents below does not.
     */
    void getPresents2(String mode, String mobilePhone, int id, int typeNum, int isHistory);

    void getPresentInfo2(long giftId);

    /**
     * Its parameters (phone, supplier id, type number, history flag) differ from
     * StoreModel.getPresents (user id, purpose, page index), so any mapping between them is left
     * to the implementation.
     */
    void getPresents(String mobilePhone, String supplier_id, int typeNum, int isHistory);

    void getPresentInfo(long giftId);

    void closeGift(long giftId);

    void addGift(PresentRequest presentRequest);

    void getQRCode(QRCodeRequest qrCodeRequest);


    void getBanner(String position);

    void getStoreHotGoods(String type, long supplierId);

    void getGiftUser(String mode, long supplierId, String type, int pageIndex, int pageSize);

    void getStoreInfo(String mode, long giftId);

    void getCouponInfo(long couponId);

    /**
     * CouponFragment calls this for category tabs with its tag id, a page size of 10, its page
     * counter and "nearby" or "latest".
     */
    void getSelect(String mode, String tagId, int pageSize, int pageNum, String type);

    void getGiftDetails(long giftId);

    void giftReceive(String id);

    void giftUsed(String id);

    /**
     * The last value arrives from CouponFragment as its "nearby" or "latest" type string, even
     * though it is named mLevel here.
     */
    void getRecommendPage(String mode, String regionCode, int pageSize, int pageNum, String mLevel);

    void getStoreSelect(String mode, long supplierId, String supplierType);

    /**
     * CouponActivity calls this once during init, and its onSuccess builds the pager from the
     * reply.
     */
    void getTopCategory();

    /**
     * CouponFragment calls this on every init; each reply updates the region and triggers a
     * reload.
     */
    void getLocal();

    void giftQuery(long giftId);

    void giftQR(long giftId);

    void getStoreBannerIcon();
  }
}
