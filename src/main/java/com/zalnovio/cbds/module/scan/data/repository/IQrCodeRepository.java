/*
 * Repository contract the presenters use for QR work: fetching the shop receiving code, resolving
 * scanned content, paying, posting a cancellation by id and marking an id as used. Every method
 * returns an Observable.
 */
package com.zalnovio.cbds.module.scan.data.repository;

import com.zalnovio.cdbs.domain.bean.request.qr.PayCodeRequest;
import com.zalnovio.cdbs.domain.bean.response.card.MyCancellationBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;
import com.zalnovio.cdbs.domain.bean.response.qr.CodeQrBean;
import com.zalnovio.cdbs.domain.bean.response.qr.ScanQrBean;

import io.reactivex.Observable;

public interface IQrCodeRepository {

    Observable<CodeQrBean> getShopQrCode();

    Observable<ScanQrBean> putShopScan(String qrcodeContent);

    Observable<PayResponse> payShop(PayCodeRequest request);
    Observable<MyCancellationBean> postCancellation(long id);
    Observable<String> getUsed(long id);

}
