/*
 * Starts uploads through the repository and tracks each local file path in two concurrent maps:
 * one for its status and one for the server path returned on success. Each upload method first
 * checks the status, then marks the path UPLOADING and subscribes to the composed request. On
 * success it notifies the view and records SUCCESS and the server path; on error it notifies the
 * view and records FAILED. uploadSuccess and deleteImage edit the maps directly.
 */
package com.zalnovio.cbds.module.upload.mvp;

import com.zalnovio.cbds.module.upload.data.api.UploadApiService;
import com.zalnovio.cbds.module.upload.data.repository.IUploadRepository;
import com.zalnovio.cbds.module.upload.data.repository.UploadRepositoryImpl;
import com.zalnovio.cdbs.domain.event.circle.ProgressEvent;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UploadPresenter extends UploadContract.Presenter {

    /**
     * Status reported for a path with no entry in mUploadingStatus; this value is never stored in
     * the map.
     */
    public static final int INITIAL = -1;
    public static final int UPLOADING = 0;//上传中
    public static final int SUCCESS = 1;//上传成功
    public static final int FAILED = 2;//上传失败

    private IUploadRepository mRepository;
    /**
     * Keyed by local path. ConcurrentHashMap rejects null keys, so every public method here throws
     * NullPointerException for a null path.
     */
    private Map<String, Integer> mUploadingStatus;
    private Map<String, String> mUploadingPath;

    public UploadPresenter(UploadContract.View view) {
        super(view);
        mRepository = new UploadRepositoryImpl();
        mUploadingStatus = new ConcurrentHashMap<>();
        mUploadingPath = new ConcurrentHashMap<>();
    }

    /**
     * 上传图片
     *
     * @param filePath 上传图片文件名
     */
    @Override
    public void uploadImg(String filePath, int type) {
        // Only INITIAL and FAILED get past the guard. A failed upload can therefore be retried by
        // calling again, while a repeat call during or after success is dropped with no view
        // callback.
        int uploadingStatus = getUploadStatus(filePath);
        //之前的状态不是 上传中或者上传成功时，允许重新请求上传
        if (uploadingStatus == UPLOADING || uploadingStatus == SUCCESS)
            return;
        mUploadingStatus.put(filePath, UPLOADING);
        // type is passed on as the repository's scale argument.
        Observable<String> observablePortrait = mRepository.uploadFile("this is img", new File(filePath),
                type);
        RxRetroHttp.composeRequest(observablePortrait, mView, UploadApiService.class)
                .subscribe(new CBApiObserver<String>() {

                    @Override
                    protected void success(String portraitUrl) {
                        // The view is called before the status changes, so a getUploadStatus call
                        // made from inside uploadSuccess still sees UPLOADING. The same holds for
                        // uploadFailed in the error path.
                        mView.uploadSuccess(portraitUrl, filePath);
                        mUploadingStatus.put(filePath, SUCCESS);
                        mUploadingPath.put(filePath, portraitUrl);
                        // Posts a final 100 marked true for this path. Of the four upload methods,
                        // only the two uploadImg overloads do this.
                        ProgressEvent.postProgressWith(100, true, filePath);
                    }

                    @Override
                    protected void error(Throwable throwable) {
                        super.error(throwable);
                        mView.uploadFailed(filePath);
                        mUploadingStatus.put(filePath, FAILED);
                    }

                });
    }

    @Override
    public void uploadshopImg(String filePath, final int type) {
        int uploadingStatus = getUploadStatus(filePath);
        //之前的状态不是 上传中或者上传成功时，允许重新请求上传
        if (uploadingStatus == UPLOADING || uploadingStatus == SUCCESS)
            return;
        mUploadingStatus.put(filePath, UPLOADING);
        Observable<String> observablePortrait = mRepository.uploadFile("this is img", new File(filePath));
        RxRetroHttp.composeRequest(observablePortrait, mView, UploadApiService.class)
                .subscribe(new CBApiObserver<String>() {

                    @Override
                    protected void success(String portraitUrl) {
                        // This method's second argument, named type here, is what reaches the view
                        // as its index.
                        mView.uploadSuccess(portraitUrl, filePath, type);
                        mUploadingStatus.put(filePath, SUCCESS);
                        mUploadingPath.put(filePath, portraitUrl);
                    }

                    @Override
                    protected void error(Throwable throwable) {
                        super.error(throwable);
                        mView.uploadFailed(filePath);
                        mUploadingStatus.put(filePath, FAILED);
                    }

                });

    }

    /**
     * 上传图片
     *
     * @param filePath 上传图片文件名
     */
    @Override
    public void uploadImg(String filePath) {
        int uploadingStatus = getUploadStatus(filePath);
        //之前的状态不是 上传中或者上传成功时，允许重新请求上传
        if (uploadingStatus == UPLOADING || uploadingStatus == SUCCESS)
            return;
        mUploadingStatus.put(filePath, UPLOADING);
        Observable<String> observablePortrait = mRepository.uploadFile("this is img", new File(filePath));
        RxRetroHttp.composeRequest(observablePortrait, mView, UploadApiService.class)
                .subscribe(new CBApiObserver<String>() {

                    @Override
                    protected void success(String portraitUrl) {
                        mView.uploadSuccess(portraitUrl, filePath);
                        mUploadingStatus.put(filePath, SUCCESS);
                        mUploadingPath.put(filePath, portraitUrl);
                        ProgressEvent.postProgressWith(100, true, filePath);
                    }

                    @Override
                    protected void error(Throwable throwable) {
                        super.error(throwable);
                        mView.uploadFailed(filePath);
                        mUploadingStatus.put(filePath, FAILED);
                    }

                });
    }

    /**
     * 上传视频
     *
     * @param filePath 上传视频文件名
     */
    @Override
    public void uploadVideo(String filePath) {
        int uploadingStatus = getUploadStatus(filePath);
        //之前的状态不是 上传中或者上传成功时，允许重新请求上传
        if (uploadingStatus == UPLOADING || uploadingStatus == SUCCESS)
            return;
        mUploadingStatus.put(filePath, UPLOADING);
        // The description contains "video", so the repository attaches a body that reports
        // progress. No final progress event is posted on success here.
        Observable<String> observablePortrait = mRepository.uploadFile("this is video", new File(filePath));
        RxRetroHttp.composeRequest(observablePortrait, mView, UploadApiService.class)
                .subscribe(new CBApiObserver<String>() {

                    @Override
                    protected void success(String portraitUrl) {
                        mView.uploadSuccess(portraitUrl, filePath);
                        mUploadingStatus.put(filePath, SUCCESS);
                        mUploadingPath.put(filePath, portraitUrl);
                    }

                    @Override
                    protected void error(Throwable throwable) {
                        super.error(throwable);
                        mView.uploadFailed(filePath);
                        mUploadingStatus.put(filePath, FAILED);
                    }

                });
    }

    /**
     * 获取指定文件的上传状态
     *
     * @return 未上传过时为 INITIAL
     */
    @Override
    public int getUploadStatus(String filePath) {
        // A path reads as INITIAL until its first upload starts or uploadSuccess marks it, and
        // again after deleteImage.
        if (!mUploadingStatus.containsKey(filePath))
            return INITIAL;
        return mUploadingStatus.get(filePath);
    }

    /**
     * 获得已上传本地文件的服务器文件名
     *
     * @param filepath 本地文件名
     * @return 上传成功的服务器文件名
     */
    @Override
    public String getUploadPath(String filepath) {
        // Returns null for a path with no recorded server path, such as one still UPLOADING or one
        // whose first try failed.
        return mUploadingPath.get(filepath);
    }

    /**
     * 添加已上传成功的文件
     *
     * @param filePath 本地文件名
     */
    public void uploadSuccess(String filePath) {
        // Marks a path as uploaded without sending any request, and stores the local path itself
        // as its server path. Later upload calls for it then return at the guard, and
        // getUploadPath returns the local path unchanged.
        mUploadingStatus.put(filePath, SUCCESS);
        mUploadingPath.put(filePath, filePath);
    }


    /**
     * Forgets both entries, so the path reads as INITIAL again and can be uploaded anew. A request
     * already in flight still runs its callbacks, which write the entries back.
     */
    public void deleteImage(String filePath) {
        mUploadingStatus.remove(filePath);
        mUploadingPath.remove(filePath);
    }

}
