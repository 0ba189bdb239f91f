/*
 * Retrofit interface for the QR code endpoints. Each method returns an RxJava Observable that
 * makes its HTTP call when subscribed. The paths are relative, so they resolve against the base
 * URL of the Retrofit instance that creates this interface.
 */
package com.zalnovio.cbds.module.scan.data.api;

import com.zalnovio.cdbs.domain.bean.request.qr.PayCodeRequest;
import com.zalnovio.cdbs.domain.bean.response.card.MyCancellationBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;
import com.zalnovio.cdbs.domain.bean.response.qr.CodeQrBean;
import com.zalnovio.cdbs.domain.bean.response.qr.ScanQrBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface QrCodeApiService {

    @GET("caibin/receivables/qrcode")
    Observable<CodeQrBean> getShopQrCode();

    /**
     * The scanned text is sent as the qrcodeContent query parameter, which Retrofit URL-encodes.
     */
    @GET("caibin/scan")
    Observable<ScanQrBean> putShopScan(@Query("qrcodeContent") String qrcodeContent);

    @POST("caibin/receivables/pay")
    Observable<PayResponse> payShop(@Body PayCodeRequest request);

    @POST("caibin/shop/coupon/mine/info/{id}/cancellation")
    Observable<MyCancellationBean> postCancellation(@Path("id") long id);
    @POST("caibin/shop/gift/used/{id}")
    Observable<String> getUsed(@Path("id") long id);

}
