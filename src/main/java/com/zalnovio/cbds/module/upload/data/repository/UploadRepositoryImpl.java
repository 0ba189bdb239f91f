/*
 * Turns a description string and a local file into the two multipart parts the remote store
 * expects, then returns the store's Observable unchanged. Video uploads get a body that reports
 * progress. Every other file, including those from the scale overload, is sent as image/png. The
 * file part is always named file and carries the URL-encoded file name.
 */
package com.zalnovio.cbds.module.upload.data.repository;

import com.zalnovio.cbds.module.upload.data.repository.datastore.UploadLocalDataStore;
import com.zalnovio.cbds.module.upload.data.repository.datastore.UploadRemoteDataStore;
import com.zalnovio.cdbs.domain.event.circle.ProgressEvent;

import io.reactivex.Observable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadRepositoryImpl implements IUploadRepository {

    private UploadLocalDataStore mLocalDataStore = new UploadLocalDataStore();
    private UploadRemoteDataStore mRemoteDataStore = new UploadRemoteDataStore();

    @Override
    public Observable<String> uploadFile(String desc, File file) {
        RequestBody requestFile;
        MultipartBody.Part body = null;
        // desc must be non-null because contains is called on it. The presenter passes "this is
        // video" or "this is img", so this substring alone picks the branch.
        if (desc.contains("video")) {
            // video uploads report their progress while the body is written
            UploadFileRequestBody fileRequestBody = new UploadFileRequestBody(file, MediaType.parse("multipart/form-data"),
                    progress -> ProgressEvent.postProgressWith(progress, false, file.getAbsolutePath()));
            try {
                // URLEncoder turns spaces into plus signs and escapes non-ASCII bytes, so "my
                // pic.png" goes out as "my+pic.png". UTF-8 is always available in Java, so the
                // catch only satisfies the checked exception.
                body = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), fileRequestBody);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), desc);
            return mRemoteDataStore.uploadFile(requestFile, body);
        }
        // OkHttp reads the file only when it writes the body, so a missing file fails the upload,
        // not this call.
        requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        try {
            body = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // requestFile is reused for the description only after the file part has captured the file
        // body. Moving this line above the form-data call would upload the description text as the
        // file.
        requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), desc);

        return mRemoteDataStore.uploadFile(requestFile, body);
    }

    @Override
    public Observable<String> uploadFile(String desc, File file, int scale) {
        RequestBody requestFile;
        MultipartBody.Part body = null;
        requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        try {
            body = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), desc);

        return mRemoteDataStore.uploadFile(requestFile, body);
    }

}
