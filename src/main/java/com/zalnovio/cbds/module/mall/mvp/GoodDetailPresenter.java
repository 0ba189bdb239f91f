/*
 * Loads one item's detail and routes the share and coupon actions using cached user info. onResume
 * refreshes that info for logged-in users. shareEarn and couponBuy do nothing until the info has
 * arrived with a non-empty channel record URL. If the user is not both bound and channel-recorded,
 * these actions open the web page and set bindCall. On a later onResume in detail mode, the detail
 * is fetched again and delivered with hasUpdate true, and then the flag is cleared.
 */
package com.zalnovio.cbds.module.mall.mvp;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalnovio.cbds.module.global.data.repository.GlobalRepositoryImpl;
import com.zalnovio.cbds.module.global.data.repository.IGlobalRepository;
import com.zalnovio.cbds.module.login.data.repository.ILoginRepository;
import com.zalnovio.cbds.module.login.data.repository.LoginRepositoryImpl;
import com.zalnovio.cbds.module.mall.data.repository.IMallRepository;
import com.zalnovio.cbds.module.mall.data.repository.MallRepositoryImpl;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.mall.MallGoodDetail;
import com.zalnovio.cdbs.domain.bean.response.user.GlobalUserInfo;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;
import com.zalnovio.libs.third.ali.AliApi;
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil;

public class GoodDetailPresenter extends GoodDetailContract.Presenter {

    private IMallRepository mRepository = new MallRepositoryImpl();

    private ILoginRepository mLoginRepository = new LoginRepositoryImpl();

    private IGlobalRepository mGlobalRepository = new GlobalRepositoryImpl();

    private long itemId;

    /**
     * Set when an action is sent to the web binding page; read and cleared by the next successful
     * detail fetch.
     */
    private boolean bindCall = false;

    /**
     * onResume fetches detail again after a binding detour only when this is true.
     */
    private boolean isDetail;

    private GlobalUserInfo globalUserInfo;

    public GoodDetailPresenter(GoodDetailContract.View view, long itemId, boolean isDetail) {
        super(view);
        this.itemId = itemId;
        this.isDetail = isDetail;
    }

    @Override
    public void requestGoodDetail(boolean silentRefresh) {
        RxRetroHttp.composeRequest(mRepository.getGoodDetail(itemId), mView)
                .subscribe(new CBApiObserver<MallGoodDetail>(silentRefresh ? null : mView) {

                    @Override
                    protected void success(MallGoodDetail data) {
                        mView.detailGet(data, bindCall);
                        // Clearing the flag after delivery means only the first fetch after a
                        // binding detour reports hasUpdate true.
                        if (bindCall) {
                            bindCall = false;
                        }
                    }
                });
    }


    private void requestGlobalUserInfo() {
        RxRetroHttp.composeRequest(mGlobalRepository.getGlobalUserInfo(), mView)
                .subscribe(new CBApiObserver<GlobalUserInfo>() {
                    @Override
                    protected void success(GlobalUserInfo data) {
                        GoodDetailPresenter.this.globalUserInfo = data;
                    }
                });
    }

    @Override
    public void shareEarn(long itemId) {
        // Uses the itemId argument, not the field, and does nothing if user info has not loaded
        // yet.
        if (globalUserInfo != null && !TextUtils.isEmpty(globalUserInfo.getChannelRecordUrl())) {
            if (globalUserInfo.isBind() && globalUserInfo.isChannelRecord()) {
                Navigation.navigateToPromotionProfit(itemId);
            } else {
                bindCall = true;
                // Passes an empty string here, where couponBuy passes the coupon info.
                Navigation.navigateToAliBcWeb("");
            }
        }

    }

    @Override
    public void couponBuy(String couponInfo) {
        if (globalUserInfo != null && !TextUtils.isEmpty(globalUserInfo.getChannelRecordUrl())) {
            if (globalUserInfo.isBind() && globalUserInfo.isChannelRecord()) {
                LogUtil.i("couponBuy:" + couponInfo);
                openUrl(couponInfo);
            } else {
                bindCall = true;
                Navigation.navigateToAliBcWeb(couponInfo);
            }
        }
    }

    @Override
    public void onResume() {
        // The two requests start independently and the detail fetch does not wait for the user
        // info, so a tap in between still sees the previous info.
        if (UserCacheUtil.checkIsLoginWithoutJump()) {
            requestGlobalUserInfo();
        }
        if (isDetail && bindCall) {
            requestGoodDetail(false);
        }
    }

    @Override
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    private void openUrl(String url) {
        AliApi.openUrl(ActivityUtils.getTopActivity(), url);
    }
}
