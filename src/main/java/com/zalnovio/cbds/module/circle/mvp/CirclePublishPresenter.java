/*
 * Runs the publish screen by passing uploads to an inner UploadPresenter and acting as that
 * presenter's view, forwarding loading, toast, context and lifecycle calls to its own view.
 * publish checks the text and every selected file's upload status, builds one CircleDetail per
 * uploaded file, and sends them with the text as title. On success it closes the screen and posts
 * a refresh event with the cached city.
 */
package com.zalnovio.cbds.module.circle.mvp;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zalnovio.cbds.module.circle.data.repository.CircleRepositoryImpl;
import com.zalnovio.cbds.module.circle.data.repository.ICircleRepository;
import com.zalnovio.cbds.module.upload.mvp.UploadContract;
import com.zalnovio.cbds.module.upload.mvp.UploadPresenter;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.util.cache.CircleCacheUtil;
import com.zalnovio.cdbs.domain.bean.request.circle.PublishCircleReq;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleDetail;
import com.zalnovio.cdbs.domain.bean.response.location.City;
import com.zalnovio.cdbs.domain.event.circle.RefreshEvent;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class CirclePublishPresenter extends CirclePublishContract.Presenter implements UploadContract.View {

    private ICircleRepository mRepository = new CircleRepositoryImpl();
    /**
     * Created with this presenter as its view, so upload progress and errors come back through the
     * UploadContract.View methods below.
     */
    private UploadPresenter uploadPresenter = new UploadPresenter(this);
    private City cacheCity;

    public CirclePublishPresenter(CirclePublishContract.View view) {
        super(view);
    }

    @Override
    public void upload(List<String> files) {
        // Starts one upload per path in list order; the list must not be null.
        for (String file : files) {
            uploadPresenter.uploadImg(file);
        }
    }

    @Override
    public void upload(String file) {
        uploadPresenter.uploadImg(file);
    }

    @Override
    public void upload(String file, int index) {
        uploadPresenter.uploadImg(file, index);
    }

    @Override
    public void uploadVideo(String video) {
        uploadPresenter.uploadVideo(video);
    }

    @Override
    public void publish(String content, List<String> urls,String type) {

        // Empty or null text stops publishing before any file is checked.
        if (TextUtils.isEmpty(content)) {
            mView.showToast("请发表内容");
            return;
        }

        if (urls == null || urls.size() == 0) {
            mView.showToast("请选择至少一个文件");
            return;
        }

        List<CircleDetail> circleDetails = new ArrayList<>();
        // One unfinished or failed file stops the whole publish, and no request is sent.
        for (String url : urls) {
            // Blank paths are skipped; if every path is blank, the request is still sent with an
            // empty detail list.
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            // 0: 上传中
            if (uploadPresenter.getUploadStatus(url) == 0) {
                mView.showToast("上传未完成");
                return;
            }
            // 2: 失败, -1: 未上传
            if (uploadPresenter.getUploadStatus(url) == 2 || uploadPresenter.getUploadStatus(url) == -1) {
                mView.showToast("上传失败");
                return;
            }

            CircleDetail circleDetail = new CircleDetail();
            // Every detail gets the same type and the path the upload presenter recorded for this
            // local path, in the order of urls.
            circleDetail.setType(type);
            circleDetail.setContent(uploadPresenter.getUploadPath(url));
            circleDetails.add(circleDetail);
        }

        PublishCircleReq request = new PublishCircleReq();
        request.setTitle(content);
        request.setDetail(circleDetails);


        RxRetroHttp.composeRequest(mRepository.publishCircle(request), mView)
                .subscribe(new CBApiObserver<CBApiResult>(mView) {
                    @Override
                    protected void success(CBApiResult o) {
                        mView.dismissLoading();
                        mView.showToast("发布成功");
                        ((Activity) mView.getContext()).finish();
                        cacheCity = CircleCacheUtil.getCity();
                        RefreshEvent.postCityRefreshWith(cacheCity);
                    }
                });
    }

    @Override
    public int getUploadStatus(String path) {
        return uploadPresenter.getUploadStatus(path);
    }

    @Override
    public void uploadFailed(String reason) {
        // Passes upload failures unchanged to the screen.
        mView.uploadFailed(reason);
    }

    @Override
    public void uploadSuccess(String path, String url) {

    }

    @Override
    public void uploadSuccess(String path, String url, int index) {

    }

    @Override
    public Context getContext() {
        return mView.getContext();
    }

    @Override
    public void showLoading(String message) {
        mView.showLoading(message);
    }

    @Override
    public void showLoading(int type) {
        mView.showLoading(type);
    }

    @Override
    public void showToast(int resId) {
        mView.showToast(resId);
    }

    @Override
    public Object customFunctionCall(Object object) {
        return mView.customFunctionCall(object);
    }

    @Override
    public void showLoading() {
        mView.showLoading();
    }

    @Override
    public void dismissLoading() {
        mView.dismissLoading();
    }

    @Override
    public void showToast(String message) {
        mView.showToast(message);
    }

    @Override
    public <T> LifecycleTransformer<T> getLifecycleTransformer() {
        return mView.getLifecycleTransformer();
    }
}
