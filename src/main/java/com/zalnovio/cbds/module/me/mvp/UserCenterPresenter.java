/*
 * Loads and edits the user's profile. requestUserInfo copies birthday, head image, nickname and
 * sex into one shared UpdateHeadReq. Each edit changes one field of that request and sends all of
 * it, so the profile must load before an edit if the other fields are to carry the loaded values.
 * Avatar changes go through an UploadPresenter that reports back to this class as its upload view.
 * Its success callback stores the path and sends the same update. The other UploadContract.View
 * methods forward to the screen's view.
 */
package com.zalnovio.cbds.module.me.mvp;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.zalnovio.cbds.module.me.data.repository.IMeRepository;
import com.zalnovio.cbds.module.me.data.repository.MeRepositoryImpl;
import com.zalnovio.cbds.module.upload.mvp.UploadContract;
import com.zalnovio.cbds.module.upload.mvp.UploadPresenter;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.request.me.UpdateHeadReq;
import com.zalnovio.cdbs.domain.bean.response.user.UserCenterInfo;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;
import com.trello.rxlifecycle3.LifecycleTransformer;

public class UserCenterPresenter extends UserCenterContract.Presenter implements UploadContract.View {
    private IMeRepository mRepository;
    private UploadPresenter uploadPresenter;
    /**
     * Shared by every update call; fields set by earlier edits stay in it and are sent again with
     * later ones.
     */
    private UpdateHeadReq req = new UpdateHeadReq();

    public UserCenterPresenter(UserCenterContract.View view) {
        super(view);
        mRepository = new MeRepositoryImpl();
        // This presenter acts as the upload view, so the upload results come back through
        // uploadSuccess and uploadFailed.
        uploadPresenter = new UploadPresenter(this);
    }

    @Override
    public void requestUserInfo() {
        RxRetroHttp.composeRequest(mRepository.getUserCenterInfo(), mView)
                .subscribe(new CBApiObserver<UserCenterInfo>(mView) {
                    @Override
                    protected void success(UserCenterInfo userCenterInfo) {
                        req.setBirthday(userCenterInfo.getBirthday());
                        req.setHeadImage(userCenterInfo.getHeadImage());
                        req.setNickName(userCenterInfo.getNickName());
                        req.setSex(userCenterInfo.getSex());
                        // Only sex 0 gets the female label; 1, and any other value, gets the male
                        // label.
                        if(userCenterInfo.getSex() == 0){
                            req.setSexStr("女");
                        }else{
                            req.setSexStr("男");
                        }

                        ((UserCenterContract.View) mView).setUserCenterInfo(userCenterInfo);
                    }
                });
    }

    @Override
    public void upload(String imgPath) {
        // Returns straight away; the profile is saved only once uploadSuccess(originPath,
        // compressPath) runs.
        uploadPresenter.uploadImg(imgPath);
    }

    @Override
    public void updatenickName(String nickName) {
        // The new nickname stays in req even if the request fails, and later updates send it
        // again.
        req.setNickName(nickName);
        RxRetroHttp.composeRequest(mRepository.updateInfo(req), mView)
                .subscribe(new CBApiObserver<CBApiResult>(mView) {
                    @Override
                    protected void success(CBApiResult baseResponse) {
                        ((UserCenterContract.View) mView).UpdateSuccess();
                    }
                });
    }

    @Override
    public void updateSexStr(String sexstr) {
        int sex;
        // Comparing on the literal means null and any unknown text give 0, without a
        // NullPointerException.
        if("男".equals(sexstr)){
            sex = 1;  //1为男，0为女
        }else{
            sex = 0;
        }

        req.setSexStr(sexstr);
        req.setSex(sex);
        RxRetroHttp.composeRequest(mRepository.updateInfo(req), mView)
                .subscribe(new CBApiObserver<CBApiResult>(mView) {
                    @Override
                    protected void success(CBApiResult baseResponse) {
                        ((UserCenterContract.View) mView).UpdateSuccess();
                    }
                });
    }

    @Override
    public void updateBirthday(String birthday) {
        req.setBirthday(birthday);
        RxRetroHttp.composeRequest(mRepository.updateInfo(req), mView)
                .subscribe(new CBApiObserver<CBApiResult>(mView) {
                    @Override
                    protected void success(CBApiResult baseResponse) {
                        ((UserCenterContract.View) mView).UpdateSuccess();
                    }
                });
    }

    @Override
    public void uploadSuccess(String originPath, String compressPath, int compressStatus) {

    }

    @Override
    public void uploadSuccess(String originPath, String compressPath) {
        // originPath is stored as the head image and compressPath is not used.
        req.setHeadImage(originPath);
        RxRetroHttp.composeRequest(mRepository.updateInfo(req), mView)
                .subscribe(new CBApiObserver<CBApiResult>() {
                    @Override
                    protected void success(CBApiResult baseResponse) {
                        ((UserCenterContract.View) mView).UpdateSuccess();
                    }
                });
    }

    @Override
    public void uploadFailed(String tip) {
        // The failure tip is ignored in favour of a fixed short toast, and req is left unchanged.
        ToastUtils.showShort("图片上传失败");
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
    public void showLoading(int stringRes) {
        mView.showLoading(stringRes);
    }

    @Override
    public void showToast(int stringRes) {
        mView.showToast(stringRes);

    }

    @Override
    public Object customFunctionCall(Object data) {
        return mView.customFunctionCall(data);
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
    public void showToast(String tip) {
        mView.showToast(tip);
    }

    @Override
    public <T> LifecycleTransformer<T> getLifecycleTransformer() {
        // Cast to the user-center view so the generic call is made on the screen's own lifecycle.
        return ((UserCenterContract.View)mView).getLifecycleTransformer();
    }
}
