/*
 * Manages the circle-leader settings screen: loading leader data, starting a purchase, listing
 * cities and saving settings that may include an uploaded image. It is the view of its own
 * UploadPresenter, forwarding that presenter's UI calls to the real view and recording upload
 * results in three fields. upload must run before requestSetting for an image to be used;
 * requestSetting reads those fields and, if an uploaded path exists, sends it in place of the link
 * argument. A successful save posts a RefreshMapEvent and reloads the leader data.
 */
package com.zalnovio.cbds.module.map.mvp;

import android.content.Context;
import android.text.TextUtils;

import com.zalnovio.cbds.module.map.data.repository.ImapRepository;
import com.zalnovio.cbds.module.map.data.repository.mapRepositoryImpl;
import com.zalnovio.cbds.module.upload.mvp.UploadContract;
import com.zalnovio.cbds.module.upload.mvp.UploadPresenter;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.request.map.MasterSettingReq;
import com.zalnovio.cdbs.domain.bean.response.map.AllCityBean;
import com.zalnovio.cdbs.domain.bean.response.map.CircleleaderBean;
import com.zalnovio.cdbs.domain.bean.response.map.PayRedPaperInfo;
import com.zalnovio.cdbs.domain.event.map.RefreshMapEvent;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MapCircleMasterPresenter extends MapCircleMasterContract.Presenter implements UploadContract.View {
    private ImapRepository mRepository = new mapRepositoryImpl();
    /**
     * Created with this presenter as its view, so upload outcomes come back through uploadSuccess
     * and uploadFailed below.
     */
    private UploadPresenter uploadPresenter = new UploadPresenter(this);
    /**
     * Path passed to the latest upload call; results reported for any other path are ignored.
     */
    private String oriPath;

    /**
     * Server path returned for oriPath; null until that upload succeeds and cleared by each new
     * upload.
     */
    private String uploadPath;
    /**
     * Set only when the upload of the current oriPath fails; cleared by each new upload.
     */
    private boolean isFailed;

    public MapCircleMasterPresenter(MapCircleMasterContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestCircleleader(String regionCode) {
        RxRetroHttp.composeRequest(mRepository.getmCircleleaderBean(regionCode),mView)
                .subscribe(new CBApiObserver<CircleleaderBean>(mView) {
                    @Override
                    protected void success(CircleleaderBean req) {
                        mView.CircleleaderByData(req);
                    }
                });
    }

    @Override
    public void requestBuyCircleleader(String chargeId) {
        RxRetroHttp.composeRequest(mRepository.CircleleaderBuy(chargeId),mView)
                .subscribe(new CBApiObserver<PayRedPaperInfo>(mView) {
                    @Override
                    protected void success(PayRedPaperInfo req) {
                        mView.BuyCircleleader(req);
                    }
                   // Unlike requestCircleleader, a failure here is shown to the user as a toast
                   // carrying the exception message.
                   @Override
                    protected void error(Throwable e) {
                        mView.showToast(e.getMessage());
                    }
                });
    }

    /**
     * The UploadContract.View methods below all forward to mView, so loading indicators and toasts
     * from the upload appear on the settings screen.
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
    public void showLoading(int resId) {
        mView.showLoading(resId);
    }

    @Override
    public void showToast(int resId) {
        mView.showToast(resId);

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
    public void showToast(String toast) {
        mView.showToast(toast);
    }

    @Override
    public <T> LifecycleTransformer<T> getLifecycleTransformer() {
        return  mView.getLifecycleTransformer();
    }

    /**
     * Clears both results before starting, so state from an earlier image cannot carry into the
     * next save.
     */
    @Override
    public void upload(String path) {
        oriPath = path;
        uploadPath = null;
        isFailed = false;
        uploadPresenter.uploadImg(path);
    }

    /**
     * Checks run in order, and the first match shows a toast and returns: an upload started with
     * no result yet, a recorded upload failure, then a price of exactly 0. If upload was never
     * called, oriPath is null and the first check does not block.
     */
    @Override
    public void requestSetting(String regionCode, double price, String link,String advLink) {

        if (!TextUtils.isEmpty(oriPath)&&TextUtils.isEmpty(uploadPath)){
            mView.showToast("图片上传未完成");
            return ;
        }

        if (isFailed){
            mView.showToast("图片上传失败");
            return ;
        }
        if (price == 0) {
            mView.showToast("请设置金额");
            return;
        }
        MasterSettingReq req = new MasterSettingReq();
        req.setPrice(price);
        List<String> linkS = new ArrayList<>();
        // An uploaded path takes precedence over the caller's link, and the list always holds
        // exactly one entry.
        if (uploadPath != null) {
            linkS.add(uploadPath);
        } else {
            linkS.add(link);
        }
        req.setLink(linkS);
        req.setAdvLink(advLink);
        RxRetroHttp.composeRequest(mRepository.LeaderSetting(regionCode, req), mView)
                .subscribe(new CBApiObserver<CBApiResult>() {
                    @Override
                    protected void success(CBApiResult req) {
                        // On success, shows loading, posts a RefreshMapEvent to the default
                        // EventBus, then reloads leader data for the same region code.
                        MapCircleMasterPresenter.this.showLoading();
                        EventBus.getDefault().post(new RefreshMapEvent());
                        requestCircleleader(regionCode);
                    }

                    @Override
                    protected void error(Throwable e) {
                        super.error(e);
                        mView.showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void getAllCity() {
        RxRetroHttp.composeRequest(mRepository.getAllCity(),mView)
                .subscribe(new CBApiObserver<List<AllCityBean>>() {
                    @Override
                    protected void success(List<AllCityBean> req) {
                        // The city list goes to the view first, then a fixed toast is shown.
                        mView.getAllCity(req);
                        mView.showToast("ok");

                    }
                });
    }

    @Override
    public void uploadSuccess(String uploadPath, String oriPath) {
        // Compares against the latest upload path: after upload("a") and then upload("b"), a late
        // success for "a" leaves uploadPath null.
        if (oriPath.equals(this.oriPath)){
            this.uploadPath = uploadPath;
        }
    }

    @Override
    public void uploadSuccess(String uploadPath, String oriPath, int index) {

    }

    @Override
    public void uploadFailed(String oriPath) {
        // Same latest-path check, so a failure reported for an older path does not set isFailed.
        if (oriPath.equals(this.oriPath)){
            isFailed = true;
        }
    }
}
