/*
 * Declares one multipart POST to uploadFile that sends a description part and a file part and
 * emits the reply as a String.
 */
package com.zalnovio.cbds.module.upload.data.api;

import com.zalnovio.cdbs.rxretrofit.annotation.RetroTag;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

@RetroTag(tag = "RETRO_CLIENT_TAG_FILE")
public interface UploadApiService {

    @Multipart
    @POST("uploadFile")
    Observable<String> uploadFile( @Part("description")  RequestBody description
                                 , @Part MultipartBody.Part file);

}
