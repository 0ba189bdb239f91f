/*
 * Creates a circle with an optional uploaded image. upload records the picked path and starts an
 * UploadPresenter, with this presenter acting as the upload view. The upload callbacks then fill
 * in the uploaded path or mark a failure, but only for the latest picked path. create refuses to
 * send while an upload is pending or has failed, or when no region is chosen. On success it closes
 * the screen and posts a creation event. The view methods forward to the real view.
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
import com.zalnovio.cdbs.domain.bean.request.circle.CreateCircleReq;
import com.zalnovio.cdbs.domain.bean.response.common.Region;
import com.zalnovio.cdbs.domain.bean.response.location.City;
import com.zalnovio.cdbs.domain.event.circle.CicleCreatEvent;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;
import com.trello.rxlifecycle3.LifecycleTransformer;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements UploadContract.View so UploadPresenter can report results and show loading or toasts
 * through this class.
 */
public class CircleCreatePresenter extends CircleCreateContract.Presenter implements UploadContract.View {

    private ICircleRepository mRepository;
    private UploadPresenter uploadPresenter;
    /**
     * oriPath is the last picked local image. uploadPath is its uploaded path, null until that
     * upload succeeds.
     */
    private String oriPath, uploadPath;
    /**
     * True only after the upload of the current oriPath fails; it is reset by each new upload.
     */
    private boolean isFailed;

    public CircleCreatePresenter(CircleCreateContract.View view) {
        super(view);
        mRepository = new CircleRepositoryImpl();
        uploadPresenter = new UploadPresenter(this);
    }

    @Override
    public void upload(String oriPath) {
        // Resets the state before starting, so results from any earlier pick no longer count.
        this.oriPath = oriPath;
        uploadPath = null;
        isFailed = false;
        uploadPresenter.uploadImg(oriPath);
    }

    @Override
    public void create(String name, City city, String avatar) {
        // An image was picked but has no uploaded path and no failure, so the upload is still
        // running. If no image was picked at all, creation goes ahead with a null image.
        if (!TextUtils.isEmpty(oriPath) && TextUtils.isEmpty(uploadPath) && !isFailed) {
            mView.showToast("图片上传未完成");
            return;
        }

        if (isFailed) {
            mView.showToast("图片上传失败");
            return;
        }

        // A code of "-1" means no region was chosen.
        if ("-1".equals(city.getCode())) {
            mView.showToast("请选择地区");
            return;
        }

        // The City is copied into a Region carrying only its code and name.
        Region region = new Region();
        region.setCode(city.getCode());
        region.setName(city.getName());

        CreateCircleReq circleReq = new CreateCircleReq();
        circleReq.setImg(uploadPath);
        circleReq.setName(name);
        circleReq.setRegion(region);
        // The avatar argument is sent as the remark field, while the uploaded path goes in img.
        circleReq.setRemark(avatar);

        RxRetroHttp.composeRequest(mRepository.createCircle(circleReq), mView).subscribe(new CBApiObserver<CBApiResult>(mView) {
            @Override
            protected void success(CBApiResult data) {
                // After the toast the screen is finished. This needs the view's context to be an
                // Activity, or the cast throws before the event is posted.
                mView.showToast("创建成功");
                ((Activity) mView.getContext()).finish();

                EventBus.getDefault().post(new CicleCreatEvent());
            }
        });
    }

    @Override
    public void uploadSuccess(String path, String sourcePath) {
        // Ignores stale results. Example: pick A, then pick B; A's late success has sourcePath A,
        // which is not equal to oriPath B, so uploadPath stays null.
        if (sourcePath.equals(oriPath)) {
            uploadPath = path;
        }
    }

    /**
     * The indexed callback is left empty; only single uploads started by upload are tracked.
     */
    @Override
    public void uploadSuccess(String path, String sourcePath, int index) {

    }

    @Override
    public void uploadFailed(String sourcePath) {
        // A failure counts only for the current pick, so an old failed upload cannot block a newer
        // one.
        if (sourcePath.equals(oriPath)) {
            isFailed = true;
        }
    }

    /**
     * From here on, the UploadContract.View methods forward to the circle create view, so the
     * upload presenter's loading, toasts and lifecycle binding act on the real screen.
     */
    @Override
    public Context getContext() {
        return mView.getContext();
    }

    @Override
    public void showLoading(String message) {
        mView.showLoading(message);
    }

    @Override
    public void showLoading(int messageRes) {
        mView.showLoading(messageRes);
    }

    @Override
    public void showToast(int messageRes) {
        mView.showToast(messageRes);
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
    public void showToast(String message) {
        mView.showToast(message);
    }

    @Override
    public <T> LifecycleTransformer<T> getLifecycleTransformer() {
        return mView.getLifecycleTransformer();
    }

}
