/*
 * Acts as the remote source for shop operations. Each method forwards its argument to the
 * ShopApiService obtained from RxRetroHttp.create and returns that Observable unchanged. No
 * request logic, caching or threading lives here, and subscribing is left to the caller.
 */
package com.zalnovio.cbds.module.shop.data.repository.datastore;

import com.zalnovio.cbds.module.shop.data.api.ShopApiService;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.request.shop.PayShopRequest;
import com.zalnovio.cdbs.domain.bean.request.shop.ShopEditRequest;
import com.zalnovio.cdbs.domain.bean.request.shop.UsedRequest;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;
import com.zalnovio.cdbs.domain.bean.response.shop.ShopCouponBean;
import com.zalnovio.cdbs.domain.bean.response.shop.ShopInfoResponse;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;

import io.reactivex.Observable;

public class ShopRemoteDataStore {
    /**
     * Created once per instance and shared by every method below.
     */
    private ShopApiService mService = RxRetroHttp.create(ShopApiService.class);

    /**
     * 获取店铺信息
     */
    public Observable<ShopInfoResponse> getShopInfo() {
        return mService.getShopInfo();
    }

    /**
     * 编辑店铺信息
     */
    public Observable<CBApiResult> editShopInfo(ShopEditRequest request) {
        return mService.editShopInfo(request);
    }

    /**
     * 恢复营业
     */
    public Observable<CBApiResult> onlineShop() {
        return mService.onlineShop();
    }

    /**
     * 停止营业
     */
    public Observable<CBApiResult> offlineShop() {
        return mService.offlineShop();
    }

    /**
     * 验证卡券
     */
    public Observable<ShopCouponBean> postShopCoupon(long id) {
        // Only the coupon id is sent, and the verified coupon comes back as a ShopCouponBean.
        return mService.postShopCoupon(id);
    }

    /**
     * 门店支付
     */
    public Observable<PayResponse> payShop(PayShopRequest request) {
        return mService.payShop(request);
    }

    /**
     * 提交使用
     */
    public Observable<CBApiResult>postUsed(UsedRequest request){
        // Answers with a plain CBApiResult rather than a typed bean, like the edit and open/close
        // calls.
        return mService.postUsed(request);
    }
}
