/*
 * Loads the shop audit state and submits the business licence and shop facade photos for review.
 * The presenter builds its own UploadPresenter and serves as that upload presenter's view:
 * loading, toast, context and lifecycle calls go straight to the real view, and the upload
 * callbacks do nothing. Photos are tracked in a map from slot to local path key, slot 0 for the
 * licence and slot 1 for the facade. upload and putImage fill the map, and delectPath empties a
 * slot. postShopPhoto checks the required slots, then sends the server paths the upload presenter
 * knows for both slots.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import android.content.Context;
import android.text.TextUtils;

import com.zalnovio.cbds.module.merchant.data.repository.IMerchantRepository;
import com.zalnovio.cbds.module.merchant.data.repository.MerchantRepositoryImpl;
import com.zalnovio.cbds.module.upload.mvp.UploadContract;
import com.zalnovio.cbds.module.upload.mvp.UploadPresenter;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.request.merchant.MerchantPhotoReq;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantAuditBean;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.cdbs.rxretrofit.subscriber.ApiObserver;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantAuditPresenter extends MerchantAuditContract.Presenter implements UploadContract.View {
    private IMerchantRepository mRepository;
    /**
     * Label of the photo being checked, shared between calls and used to build the toast text.
     */
    private String msg="";
    /**
     * Maps photo slot to local path key: 0 is the business licence, 1 is the shop facade.
     */
    private Map<Integer, String> map=new HashMap<>();
    private UploadPresenter uploadPresenter;

    public MerchantAuditPresenter(MerchantAuditContract.View view) {
        super(view);
        mRepository = new MerchantRepositoryImpl();
        uploadPresenter=new UploadPresenter(this);
    }

    /**
     * Upload results are not used here; postShopPhoto reads the upload status at submit time
     * instead.
     */
    @Override
    public void uploadSuccess(String s, String s1) {

    }

    @Override
    public void uploadFailed(String s) {

    }

    @Override
    public void uploadSuccess(String s, String s1, int pos) {

    }

    @Override
    public void getShopAudit() {
        RxRetroHttp.composeRequest(mRepository.getShopAudit(), mView).subscribe(new ApiObserver<MechantAuditBean>(mView) {
            @Override
            protected void success(MechantAuditBean mechantAuditBean) {
                mView.getAuditDataSuccese(mechantAuditBean);
            }

            @Override
            protected void error(Throwable e) {
                mView.showToast(e.getMessage());
            }
        });
    }

    /**
     * Records a slot whose image needs no new upload and marks its path successful, so validation
     * passes for it.
     */
    public void putImage(int postion, String path){
        map.put(postion, path);
        uploadPresenter.uploadSuccess(path);
    }

    public void delectPath(int postion){
        map.remove(postion);
    }


    @Override
    public void postShopPhoto(boolean ishow, boolean ischeck,boolean licenser,boolean faccade,boolean paths) {
        MerchantPhotoReq req=new MerchantPhotoReq();
        // Index 0 of this list guards the licence slot and index 1 the facade slot, matching the
        // map keys. For example, licenser true and faccade false checks only slot 0.
        List<Boolean> isChecks = Arrays.asList(licenser, faccade);
        for (int i=0;i<isChecks.size();i++){
            String imgPath = map.get(i);
                if (isChecks.get(i)) {
                    if(!isImageStatusSuccess(i,imgPath)){
                        return;
                    }
                }
        }

        // Both slots are looked up even when a slot was not required, so an unchecked slot's value
        // depends on what the upload presenter returns for its key.
        req.setBusinessLicense(uploadPresenter.getUploadPath(map.get(0)));
        req.setShopFacade(uploadPresenter.getUploadPath(map.get(1)));

        // Only the upload presenter's server paths are sent, not the local paths.
        RxRetroHttp.composeRequest(mRepository.postShopPhoto(req), mView).subscribe(new ApiObserver<CBApiResult>(mView) {
            @Override
            protected void success(CBApiResult cbApiResult) {
                mView.postPhotoSuccese();
                mView.showToast("提交成功，我们将在3个工作日内完成审核，谢谢！");
            }

            @Override
            protected void error(Throwable e) {
                super.error(e);
                mView.showToast(e.getMessage());
            }
        });

    }

    @Override
    public void upload(String path, int postion) {
        // Starts the upload and records the local path under the slot, which later serves as the
        // key for status lookups.
        uploadPresenter.uploadshopImg(path, postion);
        map.put(postion, path);
    }

    @Override
    public Context getContext() {
        return mView.getContext();
    }

    @Override
    public void showLoading(String msg) {
    mView.showLoading(msg);
    }

    @Override
    public void showLoading(int resId) {
           mView.showLoading(resId);
    }

    @Override
    public void showToast(int resId) {
         mView.showToast(resId);
    }

    @Override
    public Object customFunctionCall(Object param) {
        return mView.customFunctionCall(param);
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
    public void showToast(String msg) {
        mView.showToast(msg);
    }

    @Override
    public <T> LifecycleTransformer<T> getLifecycleTransformer() {
        return mView.getLifecycleTransformer();
    }

    /**
     * 判断必填图片是否选择上传成功
     */
    public boolean isImageStatusSuccess(int postion, String imgPath) {
        // A slot other than 0 or 1 leaves msg unchanged, so its toast shows the label from the
        // previous check.
        switch (postion) {
            case 0:
                msg = "营业执照照片";
                break;
            case 1:
                msg = "店铺照片";
                break;


            default:
        }

        // For example, slot 1 with no path shows "请先上传店铺照片". Status 0 means still uploading, 2 or
        // -1 means failed, and any other status passes.
        if (TextUtils.isEmpty(imgPath)) {
            mView.showToast("请先上传" + msg);
            return false;
        }
        if (uploadPresenter.getUploadStatus(imgPath) == 0) {
            mView.showToast(msg + "上传未完成");
            return false;
        } else if (uploadPresenter.getUploadStatus(imgPath) == 2 || uploadPresenter.getUploadStatus(imgPath) == -1) {
            mView.showToast(msg + "上传失败");
            return false;
        }
        return true;
    }
}
