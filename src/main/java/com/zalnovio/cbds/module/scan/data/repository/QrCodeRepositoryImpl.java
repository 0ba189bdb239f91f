/*
 * Repository that passes each call unchanged to the remote data store. Presenters get the same
 * Observables the Retrofit service returns. Both data stores are built in the constructor.
 */
package com.zalnovio.cbds.module.scan.data.repository;

import com.zalnovio.cbds.module.scan.data.repository.datastore.QrCodeLocalDataStore;
import com.zalnovio.cbds.module.scan.data.repository.datastore.QrCodeRemoteDataStore;
import com.zalnovio.cdbs.domain.bean.request.qr.PayCodeRequest;
import com.zalnovio.cdbs.domain.bean.response.card.MyCancellationBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;
import com.zalnovio.cdbs.domain.bean.response.qr.CodeQrBean;
import com.zalnovio.cdbs.domain.bean.response.qr.ScanQrBean;

import io.reactivex.Observable;

public class QrCodeRepositoryImpl implements IQrCodeRepository {

    private QrCodeLocalDataStore mLocalDataStore;
    private QrCodeRemoteDataStore mRemoteDataStore;

    /**
     * Each presenter that builds a repository gets its own data store instances.
     */
    public QrCodeRepositoryImpl() {
        mLocalDataStore = new QrCodeLocalDataStore();
        mRemoteDataStore = new QrCodeRemoteDataStore();
    }

    /**
     * Nothing is cached or mapped here. The request starts only when the caller subscribes to the
     * returned Observable.
     */
    @Override
    public Observable<CodeQrBean> getShopQrCode() {
        return mRemoteDataStore.getShopQrCode();
    }

    @Override
    public Observable<ScanQrBean> putShopScan(String qrcodeContent) {
        return mRemoteDataStore.putShopScan(qrcodeContent);
    }

    @Override
    public Observable<PayResponse> payShop(PayCodeRequest request) {
        return mRemoteDataStore.payShop(request);
    }

    @Override
    public Observable<MyCancellationBean> postCancellation(long id) {
        return mRemoteDataStore.postCancellation(id);
    }

    @Override
    public Observable<String> getUsed(long id) {
        return mRemoteDataStore.getUsed(id);
    }
}
