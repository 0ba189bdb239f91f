/*
 * Validates and submits a red-packet publish request and delegates image and video uploads to an
 * UploadPresenter. It also acts as that UploadPresenter's view, forwarding loading, toast, context
 * and lifecycle calls to the publish screen's view, and passing upload failures on through
 * uploadFailed. Uploads must finish before publishing: requestPublishInfo looks up each image's
 * status and server path from the same UploadPresenter and stops if any is pending or failed.
 */
package com.zalnovio.cbds.module.map.mvp;

import android.content.Context;
import android.text.TextUtils;

import com.zalnovio.cbds.module.map.data.repository.ImapRepository;
import com.zalnovio.cbds.module.map.data.repository.mapRepositoryImpl;
import com.zalnovio.cbds.module.upload.mvp.UploadContract;
import com.zalnovio.cbds.module.upload.mvp.UploadPresenter;
import com.zalnovio.cdbs.domain.bean.request.map.MapPublishRedReq;
import com.zalnovio.cdbs.domain.bean.response.map.PayRedPaperInfo;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class MapRedPublishPresenter extends MapRedPublishContract.Presenter implements UploadContract.View {
    private ImapRepository mRepository = new mapRepositoryImpl();
    private boolean isClick = false;
    private UploadPresenter uploadPresenter;
    public MapRedPublishPresenter(MapRedPublishContract.View view) {
        super(view);
        // Passing this makes the upload presenter report back here, and the single instance is
        // what lets requestPublishInfo later read the status of uploads started earlier.
        uploadPresenter=new UploadPresenter(this);
    }


    @Override
    public void upload(List<String> paths) {
        // One upload starts per path, all at once; a null list throws a NullPointerException here.
        for (String path : paths) {
            uploadPresenter.uploadImg(path);
        }

    }
    @Override
    public void upload(String path) {
        uploadPresenter.uploadImg(path);
    }

    @Override
    public void upload(String path, int type) {
        uploadPresenter.uploadImg(path,type);
    }

    @Override
    public void uploadVideo(String path) {
        uploadPresenter.uploadVideo(path);
    }


    @Override
    public void requestPublishInfo(String content, List<String> imageUrls, int mediaType, float totalAmount, int totalNumber, String AdvertisingCode,int type,String startTime,String regionCode) {
        // Checks run in a fixed order and stop at the first failure with a toast: content, at
        // least one image, amount, count, then the per-packet minimum.
        if (TextUtils.isEmpty(content)) {
            mView.showToast("请发表内容");
            return;
        } else {
            if (imageUrls == null || imageUrls.size() == 0) {
                mView.showToast("请选择至少一个图片");
                return;
            }
            // Only an exact zero is rejected here; a negative amount passes this check but then
            // fails the per-packet minimum below.
            if (totalAmount == 0) {
                mView.showToast("请输入的金额");
                return;
            }
            if (totalNumber == 0) {
                mView.showToast("请输入的红包个数");
                return;
            }

            // This is the average per packet, rounded to two decimals. For example, 1.0 over 10
            // packets gives 0.1 and passes, while 0.5 over 10 gives 0.05 and is refused. A zero
            // count was already rejected above, so the divisor is never zero here.
            double n = Math.round(totalAmount / totalNumber * 100) / 100.0;
            if (n < 0.1) {
                mView.showToast("单个红包最低为0.1元");
                return;
            }
            MapPublishRedReq req = new MapPublishRedReq();
            req.setContent(content);
            List<String> imageUrls1 = new ArrayList<>();
            // Empty entries are skipped, so if every entry is empty the request still goes out
            // with an empty link list.
            for (String url1 : imageUrls) {
                if (TextUtils.isEmpty(url1)) continue;
                // Status 0 stops with the uploading toast, and status 2 or -1 stops with the
                // upload-failed toast. Any other status counts as finished, and the uploaded path
                // replaces the local one in the request.
                if (uploadPresenter.getUploadStatus(url1)==0){
                    mView.showToast("上传图片中");
                    return;
                }
                if (uploadPresenter.getUploadStatus(url1)==2 || uploadPresenter.getUploadStatus(url1)==-1){
                    mView.showToast("上传失败");
                    return;
                }
                    imageUrls1.add(uploadPresenter.getUploadPath(url1));

            }
            req.setLinks(imageUrls1);
            req.setMediaType(mediaType);
            req.setTotalAmount(totalAmount);
            req.setTotalNumber(totalNumber);
            // findType and isRandom are fixed at 0 for every publish; only the method's arguments
            // vary between requests.
            req.setFindType(0);
            req.setBeginTime(startTime);
            req.setIsRandom(0);
            req.setRegionCode(regionCode);
            // AdvertisingCode is sent as the advertising link without any check, so an empty or
            // null value goes through too.
            MapPublishRedReq.AdvertisingBean advertisingBean = new MapPublishRedReq.AdvertisingBean();
            advertisingBean.setLink(AdvertisingCode);
            req.setAdvertising(advertisingBean);
            RxRetroHttp.composeRequest(mRepository.PayRedInfo(req), mView)
                    .subscribe(new CBApiObserver<PayRedPaperInfo>(mView, true, false) {
                        @Override
                        protected void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }

                        @Override
                        protected void success(PayRedPaperInfo result) {

                            mView.requestNearByData(result);
                        }

                        @Override
                        protected void error(Throwable e) {
                            mView.showToast(e.getMessage());
                        }
                    });

        }

    }

    @Override
    public int getUploadStatus(String s) {
        return uploadPresenter.getUploadStatus(s);
    }

    /**
     * Successes need no handling here because requestPublishInfo reads each image's status and
     * path from uploadPresenter at publish time.
     */
    @Override
    public void uploadSuccess(String id, String url, int index) {

    }

    @Override
    public void uploadSuccess(String id, String s) {

    }

    /**
     * The failed file's id is passed on so the screen can tell which upload failed.
     */
    @Override
    public void uploadFailed(String id) {
        mView.uploadFailed(id);
    }

    /**
     * The remaining BaseView methods forward to mView, so the upload presenter's dialogs, toasts
     * and lifecycle binding all run on the publish screen.
     */
    @Override
    public Context getContext() {
        return mView.getContext();
    }

    @Override
    public void showLoading(String content) {
        mView.showLoading(content);
    }

    @Override
    public void showLoading(int id) {
        mView.showLoading(id);
    }
    @Override
    public void showToast(int id) {
        mView.showToast(id);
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
    public void showToast(String content) {
        mView.showToast(content);
    }

    @Override
    public <T> LifecycleTransformer<T> getLifecycleTransformer() {
        return mView.getLifecycleTransformer();
    }
}
