/*
 * Implements the repository by forwarding every call to the remote data store and returning its
 * Observable as is. Nothing is cached or transformed, so each subscription goes through to the
 * network service. The local store is created alongside the remote one and carries no state.
 */
package com.zalnovio.cbds.module.leader.data.repository;

import com.zalnovio.cbds.module.leader.data.repository.datastore.LeaderLocalDataStore;
import com.zalnovio.cbds.module.leader.data.repository.datastore.LeaderRemoteDataStore;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.request.merchant.MerchantPhotoReq;
import com.zalnovio.cdbs.domain.bean.response.leader.LeaderResponse;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantAuditBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;

import io.reactivex.Observable;

import java.util.Map;

public class LeaderRepositoryImpl implements ILeaderRepository {

    private LeaderLocalDataStore mLocalDataStore = new LeaderLocalDataStore();

    /**
     * Each repository instance builds its own remote store, and with it its own service proxy.
     */
    private LeaderRemoteDataStore mRemoteDataStore = new LeaderRemoteDataStore();


    @Override
    public Observable<LeaderResponse> getVipUpgrade(Map<String, String> map) {
        // The map reaches the query string unchanged; adding or renaming keys here changes the
        // HTTP request.
        return mRemoteDataStore.getVipUpgrade(map);
    }


    @Override
    public Observable<CBApiResult> postShopPhoto(MerchantPhotoReq merchantPhotoReq) {
        return mRemoteDataStore.postShopPhoto(merchantPhotoReq);
    }

    @Override
    public Observable<MechantAuditBean> getShopAudit() {
        return mRemoteDataStore.getShopAudit();
    }

    @Override
    public Observable<PayResponse> getVipPay(Map<String, String> map) {
        // Returns the payment response directly, without any retry or error mapping at this layer.
        return mRemoteDataStore.getVipPay(map);
    }
}
