/*
 * Repository contract for shop data, with the same operations and return types as ShopApiService.
 * Callers depend on this interface and not on a concrete data source, and each call returns an
 * Observable that the caller subscribes to.
 */
package com.zalnovio.cbds.module.shop.data.repository;

import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.request.shop.PayShopRequest;
import com.zalnovio.cdbs.domain.bean.request.shop.ShopEditRequest;
import com.zalnovio.cdbs.domain.bean.request.shop.UsedRequest;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;
import com.zalnovio.cdbs.domain.bean.response.shop.ShopCouponBean;
import com.zalnovio.cdbs.domain.bean.response.shop.ShopInfoResponse;

import io.reactivex.Observable;

public interface IShopRepository {

    Observable<ShopInfoResponse> getShopInfo();

    Observable<CBApiResult> editShopInfo(ShopEditRequest shopEditRequest);

    Observable<CBApiResult> onlineShop();

    Observable<CBApiResult> offlineShop();

    Observable<ShopCouponBean> postShopCoupon(long shopId);

    Observable<PayResponse> payShop(PayShopRequest payShopRequest);

    Observable<CBApiResult> postUsed(UsedRequest usedRequest);

}
