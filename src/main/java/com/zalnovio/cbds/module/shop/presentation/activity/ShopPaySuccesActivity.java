/*
 * Shows the success screen for a scanned QR result, with the bean supplying the nickname and
 * avatar. Both the button and the back key leave for the home screen and ask the map to refresh.
 * Views are bound in onCreate before initView reads them, so initView must not move above
 * ButterKnife.bind.
 */
package com.zalnovio.cbds.module.shop.presentation.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.home.presentation.activity.HomeActivity;
import com.zalnovio.cdbs.domain.bean.response.qr.ScanQrBean;
import com.zalnovio.cdbs.domain.event.map.RefreshMapEvent;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;

import icepick.State;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * 商铺核销成功页面
 */
@Route(path = "/shop/succese")
public class ShopPaySuccesActivity extends CBBaseTitleBackActivity {
    /**
     * Filled from the launching intent or from saved state. initView dereferences it, so it must
     * be non-null by the time onCreate runs.
     */
    @State
    @Autowired
    ScanQrBean scanQrBean;
    @BindView(R.id.tv_money)
    SuperTextView moneytext;

    @BindView(R.id.tv_btn)
    TextView Btn;
    @BindView(R.id.iv_head_image)
    ImageView ivHeadImage;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tisi)
    TextView tisi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.code_pay_succese_layout);
        ButterKnife.bind(this);
        setDarkStatusBar();
        initView();

    }

    /**
     * String concatenation turns a null name into the text "null". The avatar's corners are
     * rounded by 5 dp converted to pixels, with no margin.
     */
    private void initView() {
        tisi.setText("核销成功");
        String totalFee = "";
        moneytext.setLeftString(totalFee).setCenterString("");
        tvNickname.setText(scanQrBean.getName() + "");
        Glide.with(getContext())
                .load(scanQrBean.getHeadImage())
                .apply(new RequestOptions().transform(new RoundedCornersTransformation(ConvertUtils.dp2px(5), 0)))
                .into(ivHeadImage);
    }

    /**
     * finishOtherActivities closes every activity except HomeActivity, this one included, so the
     * user lands on home. The event is then posted so map subscribers refresh.
     */
    private void finishThis() {
        ActivityUtils.finishOtherActivities(HomeActivity.class);
        EventBus.getDefault().post(new RefreshMapEvent());
    }


    @OnClick({R.id.tv_btn})
    public void onViewClicked() {
        finishThis();
    }

    /**
     * Back is consumed on both key down and key up, so the default back handling never closes only
     * this screen. finishThis runs only on key up, once per press.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                finishThis();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Declares that this screen's sizing is not width-based; getSizeInDp below supplies 667 dp as
     * its size.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }
}
