/*
 * Remote data store that owns the Retrofit-backed QrCodeApiService and exposes one pass-through
 * method per endpoint. The service is created once per instance in the constructor. Each method
 * returns the service's Observable as is, leaving threading and error handling to the caller's
 * composeRequest and observer.
 */
package com.zalnovio.cbds.module.scan.data.repository.datastore;

import com.zalnovio.cbds.module.scan.data.api.QrCodeApiService;
import com.zalnovio.cdbs.domain.bean.request.qr.PayCodeRequest;
import com.zalnovio.cdbs.domain.bean.response.card.MyCancellationBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;
import com.zalnovio.cdbs.domain.bean.response.qr.CodeQrBean;
import com.zalnovio.cdbs.domain.bean.response.qr.ScanQrBean;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;

import io.reactivex.Observable;

public class QrCodeRemoteDataStore {

    private QrCodeApiService mService;

    public QrCodeRemoteDataStore() {
        // Created once here, so every call on this store goes through the same service object.
        mService = RxRetroHttp.create(QrCodeApiService.class);
    }

    public Observable<CodeQrBean> getShopQrCode() {
        return mService.getShopQrCode();
    }

    public Observable<ScanQrBean> putShopScan(String qrcodeContent) {
        return mService.putShopScan(qrcodeContent);
    }

    public Observable<PayResponse> payShop(PayCodeRequest request) {
        return mService.payShop(request);
    }

    public Observable<MyCancellationBean> postCancellation(long id) {
        return mService.postCancellation(id);
    }
    public Observable<String> getUsed(long id) {
        return mService.getUsed(id);
    }
}
