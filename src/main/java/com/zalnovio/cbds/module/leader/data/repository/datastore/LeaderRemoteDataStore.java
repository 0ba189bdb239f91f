/*
 * Wraps a LeaderApiService proxy created through RxRetroHttp and forwards each call to it with the
 * same arguments. The Observables it returns come straight from the service, so threading, errors
 * and retries are left to whoever subscribes. The store keeps no state beyond that one proxy.
 */
package com.zalnovio.cbds.module.leader.data.repository.datastore;

import com.zalnovio.cbds.module.leader.data.api.LeaderApiService;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.request.merchant.MerchantPhotoReq;
import com.zalnovio.cdbs.domain.bean.response.leader.LeaderResponse;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantAuditBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;

import io.reactivex.Observable;

import java.util.Map;

public class LeaderRemoteDataStore {
      /**
       * Created when the store is constructed, so the HTTP client must be set up before any store
       * instance exists.
       */
      private LeaderApiService mService = RxRetroHttp.create(LeaderApiService.class);
    //获取会员类型详情
    public Observable<LeaderResponse> getVipUpgrade(Map<String, String> map) {
        return mService.getVipUpgrade(map);
    }
    //开通会员
    public Observable<PayResponse> getVipPay(Map<String, String> map) {
        return mService.getVipPay(map);
    }

    //申请成为商家
    public Observable<CBApiResult> postShopPhoto(MerchantPhotoReq merchantPhotoReq) {
        return mService.postShopPhoto(merchantPhotoReq);
    }

    /**
     * Takes no parameters; the response depends only on the request's session context.
     */
    public Observable<MechantAuditBean> getShopAudit() {
        return mService.getShopAudit();
    }
}
