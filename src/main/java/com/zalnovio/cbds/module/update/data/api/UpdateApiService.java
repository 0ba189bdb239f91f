/*
 * Retrofit declaration of the version check. The request object is sent as the POST body,
 * converted by the client's converter, and the reply is parsed into UpdateInfoResponse.
 */
package com.zalnovio.cbds.module.update.data.api;

import com.zalnovio.cdbs.domain.bean.request.update.UpdateRequest;
import com.zalnovio.cdbs.domain.bean.response.update.UpdateInfoResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UpdateApiService {
    @POST("caibin/mine/setting/version")
    Observable<UpdateInfoResponse> getUpdateInfo(
            @Body UpdateRequest request
    );
}
