/*
 * Shows the paid amount after a payment and sends the user back to the home screen. The amount
 * arrives in money, which its annotations fill from the Intent extra and keep across recreation.
 * onCreate builds the views and then writes that amount into moneytext. The button and the back
 * key lead to the same result: they finish every activity other than HomeActivity and post
 * RefreshMapEvent on the default EventBus.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.home.presentation.activity.HomeActivity;
import com.zalnovio.cdbs.domain.event.map.RefreshMapEvent;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;

import icepick.State;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/map/succese")
public class RedPaySuccesActivity extends CBBaseTitleBackActivity {

    @Autowired
    @State
    double money;
    @BindView(R.id.money)
    TextView moneytext;
    @BindView(R.id.red_btn)
    TextView redBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_red_succese_layout);
        // Binding must come after setContentView so the views exist, and before initView, which
        // writes to moneytext.
        ButterKnife.bind(this);
        inflateBaseView();
        setDarkStatusBar();
        initView();
    }

    private void initView() {

        setTitleTxt("支付中心");

        // Concatenating a double always prints at least one decimal: 12.5 gives ¥12.5 and 10 gives
        // ¥10.0.
        moneytext.setText("¥" + money);
    }

    @OnClick(R.id.red_btn)
    public void onViewClicked() {
        // This activity is finished as well, since it is not HomeActivity.
        ActivityUtils.finishOtherActivities(HomeActivity.class);
        EventBus.getDefault().post(new RefreshMapEvent());
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and the up event of one press reach this branch; only the up event acts.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                ActivityUtils.finishOtherActivities(HomeActivity.class);
                EventBus.getDefault().post(new RefreshMapEvent());
            }
            // Returning true for every back event, down or up, keeps the base class from running
            // its own back handling.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
