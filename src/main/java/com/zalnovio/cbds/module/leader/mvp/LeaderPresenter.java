/*
 * Loads leader upgrade pricing, starts the upgrade payment, records a personal or shop choice and
 * warns after a given expiry date. getVipUpgrade identifies the user by broker id when one was
 * given, otherwise by the cached city code, and stores the returned broker invite id. getVipPay
 * then sends that id instead of the region code, so it depends on an earlier successful
 * getVipUpgrade. Pricing and payment results reach the screen through LeaderUpgradeActivity
 * methods. isExpireDate fetches network time off the main thread and shows an expiry dialog at
 * most once for each warning day.
 */
package com.zalnovio.cbds.module.leader.mvp;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;
import com.zalnovio.cbds.module.leader.data.repository.ILeaderRepository;
import com.zalnovio.cbds.module.leader.data.repository.LeaderRepositoryImpl;
import com.zalnovio.cbds.module.leader.presentation.LeaderUpgradeActivity;
import com.zalnovio.cbds.module.merchant.data.repository.IMerchantRepository;
import com.zalnovio.cbds.module.merchant.data.repository.MerchantRepositoryImpl;
import com.zalnovio.cbds.utils.DateUtil;
import com.zalnovio.cbds.utils.DialogUtils;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.util.cache.LocationCacheUtil;
import com.zalnovio.cdbs.common.util.cache.TimeCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.leader.LeaderResponse;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cdbs.mvpbase.activity.BaseActivity;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LeaderPresenter extends LeaderContract.Presenter {

    private ILeaderRepository mRepository = new LeaderRepositoryImpl();

    private IMerchantRepository merchantRepository = new MerchantRepositoryImpl();

    /**
     * Zero means no invite id yet; a successful getVipUpgrade sets it and getVipPay reads it.
     */
    private long brokerInviteId = 0;

    /**
     * Read once when the presenter is created, so a later city change is not seen by this
     * instance.
     */
    private String regionCode = LocationCacheUtil.getCityCode();

    /**
     * Zero when built with the one-argument constructor; getVipUpgrade also resets it to zero
     * after a failed broker lookup.
     */
    private long brokerId;

    public LeaderPresenter(LeaderContract.View view) {
        super(view);
    }

    public LeaderPresenter(LeaderContract.View view, long brokerId) {
        super(view);
        this.brokerId = brokerId;
    }

    public void getVipUpgrade(String inviteCode) {

        Map<String, String> map = new HashMap<>();
        // Example: brokerId 42 sends brokerId=42 and no regionCode, while brokerId 0 sends
        // regionCode instead; inviteCode is always added.
        if (0 != brokerId) {
            map.put("brokerId", brokerId + "");
        } else {
            map.put("regionCode", regionCode);
        }
        map.put("inviteCode", inviteCode);
        RxRetroHttp.composeRequest(mRepository.getVipUpgrade(map), mView)
                .subscribe(new CBApiObserver<LeaderResponse>() {
                    @Override
                    protected void success(LeaderResponse data) {
                        mView.dismissLoading();
                        // Long.parseLong throws NumberFormatException if the returned id is null
                        // or not numeric.
                        brokerInviteId = Long.parseLong(data.getBrokerInviteId());
                        // For any other view type only the loading dialog is dismissed and no
                        // pricing data is delivered.
                        if (mView instanceof LeaderUpgradeActivity) {
                            ((LeaderUpgradeActivity) mView).successLeaderPriceData(data);
                        }
                    }

                    @Override
                    protected void error(Throwable msg) {
                        super.error(msg);
                        mView.dismissLoading();
                        // retry once by region when the broker lookup fails
                        if (0 != brokerId) {
                            brokerId = 0;
                            // The retry sends an empty invite code, and because brokerId is now 0,
                            // a second failure stops here instead of retrying again.
                            getVipUpgrade("");
                        }
                    }
                });
    }

    /**
     * Reloads pricing by region only, ignoring brokerId and any invite code, and reports through a
     * separate activity callback; errors go to the observer built with mView.
     */
    public void getVipUpgradeSuccess() {
        Map<String, String> map = new HashMap<>();
        map.put("regionCode", regionCode);
        RxRetroHttp.composeRequest(mRepository.getVipUpgrade(map), mView)
                .subscribe(new CBApiObserver<LeaderResponse>(mView) {
                    @Override
                    protected void success(LeaderResponse data) {
                        if (mView instanceof LeaderUpgradeActivity) {
                            ((LeaderUpgradeActivity) mView)
                                    .successLeaderPriceDataSuccess(data);
                        }
                    }
                });
    }

    public void getVipPay(LeaderResponse.PriceBean priceBean) {
        Map<String, String> map = new HashMap<>();
        // Uses the invite id from getVipUpgrade when present, otherwise the region code; the price
        // id and payAmount are sent as their string forms.
        if (0 != brokerInviteId) {
            map.put("brokerInviteId", brokerInviteId + "");
        } else {
            map.put("regionCode", regionCode);
        }
        map.put("id", priceBean.getId() + "");
        map.put("payAmount", priceBean.getPayAmount() + "");
        RxRetroHttp.composeRequest(mRepository.getVipPay(map), mView)
                .subscribe(new CBApiObserver<PayResponse>(mView) {
                    @Override
                    protected void success(PayResponse data) {
                        ((LeaderUpgradeActivity) mView).successPayData(data);
                    }
                });
    }

    /**
     * Once the server accepts the choice, any type other than exactly "personal" leads to the
     * open-shop screen.
     */
    public void selectPersolShop(String type) {
        RxRetroHttp.composeRequest(merchantRepository.selectPersolShop(type), mView)
                .subscribe(new CBApiObserver<CBApiResult>(mView) {
                    @Override
                    protected void success(CBApiResult data) {
                        if (TextUtils.equals(type, "personal")) {
                            Navigation.navigateToShopEdit();
                        } else {
                            Navigation.navigateToOpenShop();
                        }
                    }
                });
    }

    /**
     * expireDate is compared with the network time from Date.getTime, so it must be in epoch
     * milliseconds.
     */
    public void isExpireDate(long expireDate, BaseActivity activity) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Date>() {
            @Nullable
            @Override
            public Date doInBackground() throws Throwable {
                // Expiry is judged against network time rather than the device clock, fetched on
                // an IO thread.
                return DateUtil.getNetTime();
            }

            @Override
            public void onSuccess(@Nullable Date result) {
                // Counts as expired only when expireDate is strictly before the current network
                // time.
                if (expireDate < result.getTime()) {
                    long dateDiff = DateUtil.dateDiff(expireDate, result.getTime());
                    // warn only on days 1, 3 and 6 after expiry, once per day value
                    if (dateDiff == 1 || dateDiff == 3 || dateDiff == 6) {
                        LogUtil.i("TimeCacheUtil: dateDiff:" + dateDiff);
                        LogUtil.i("TimeCacheUtil: getExpireDate:" + TimeCacheUtil.getExpireDate());
                        // Example: on day 3 the cache still holds 1 from day 1, so the dialog
                        // shows and the cache becomes 3; a second check the same day sees 3 and
                        // shows nothing.
                        if (TimeCacheUtil.getExpireDate() != dateDiff) {
                            activity.runOnUiThread(() -> {
                                // Runs on the passed activity's UI thread, but the dialog is built
                                // on mView cast to BaseActivity.
                                DialogUtils.showExpireDate((BaseActivity) mView, dateDiff);
                            });
                            TimeCacheUtil.setExpireDate(dateDiff);
                        }
                    }
                } else {
                    // Clearing the cache while not expired lets the day 1, 3 and 6 warnings appear
                    // again after a later expiry.
                    TimeCacheUtil.setExpireDate(0);
                }
            }
        });
    }
}
