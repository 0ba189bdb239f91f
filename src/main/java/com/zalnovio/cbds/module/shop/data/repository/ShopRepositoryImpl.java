/*
 * Implements IShopRepository by forwarding every call unchanged to ShopRemoteDataStore and
 * returning its Observable as is. No caching, mapping or error handling is added here, so errors
 * and threading are whatever the remote store's Observables provide. Both stores are created with
 * the repository, one instance per repository.
 */
package com.zalnovio.cbds.module.shop.data.repository;

import com.zalnovio.cbds.module.shop.data.repository.datastore.ShopLocalDataStore;
import com.zalnovio.cbds.module.shop.data.repository.datastore.ShopRemoteDataStore;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.request.shop.PayShopRequest;
import com.zalnovio.cdbs.domain.bean.request.shop.ShopEditRequest;
import com.zalnovio.cdbs.domain.bean.request.shop.UsedRequest;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;
import com.zalnovio.cdbs.domain.bean.response.shop.ShopCouponBean;
import com.zalnovio.cdbs.domain.bean.response.shop.ShopInfoResponse;

import io.reactivex.Observable;

public class ShopRepositoryImpl implements IShopRepository {

    private ShopLocalDataStore  mLocalDataStore  = new ShopLocalDataStore();
    private ShopRemoteDataStore mRemoteDataStore = new ShopRemoteDataStore();

    @Override
    public Observable<ShopInfoResponse> getShopInfo() {
        // Subscribing to the returned Observable makes the request; calling this method alone does
        // not.
        return mRemoteDataStore.getShopInfo();
    }

    @Override
    public Observable<CBApiResult> editShopInfo(ShopEditRequest shopEditRequest) {
        return mRemoteDataStore.editShopInfo(shopEditRequest);
    }

    @Override
    public Observable<CBApiResult> onlineShop() {
        return mRemoteDataStore.onlineShop();
    }

    @Override
    public Observable<CBApiResult> offlineShop() {
        return mRemoteDataStore.offlineShop();
    }

    @Override
    public Observable<ShopCouponBean> postShopCoupon(long shopId) {
        // The shop id is passed through unchanged; the remote store turns it into the shopId query
        // parameter.
        return mRemoteDataStore.postShopCoupon(shopId);
    }

    @Override
    public Observable<PayResponse> payShop(PayShopRequest payShopRequest) {
        // Any failure reaches the subscriber through onError on this Observable.
        return mRemoteDataStore.payShop(payShopRequest);
    }

    @Override
    public Observable<CBApiResult> postUsed(UsedRequest usedRequest) {
        return mRemoteDataStore.postUsed(usedRequest);
    }
}
