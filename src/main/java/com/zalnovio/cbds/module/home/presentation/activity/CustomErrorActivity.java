/*
 * Error screen whose three exits all lead back to the home screen: the title-bar back icon, the
 * tip text and the hardware back key each start HomeActivity and then close every other activity.
 * The layout is bound through ButterKnife in onCreate, and the base class supplies the title bar
 * and the back icon.
 */
package com.zalnovio.cbds.module.home.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.utils.comm.StatusBarUtil;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;

public class CustomErrorActivity extends CBBaseTitleBackActivity {
    @BindView(R.id.tv_tisi)
    TextView tvTisi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_error);
        // Binding must follow setContentView so tvTisi and its click handler can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        inflateBaseView();
        setTitleTxt("彩缤生活");
        ActivityOptionsCompat optionsCompat =
                ActivityOptionsCompat.makeCustomAnimation(this, R.anim.activity_fade_in, R.anim.activity_stable_out);
        // setOnClickListener replaces any listener the base class put on the back icon, so the
        // icon always leads home.
        commonIvBack.setOnClickListener(view -> {
            startActivity(new Intent(CustomErrorActivity.this, HomeActivity.class));
            // HomeActivity is started first, then finishOtherActivities closes every activity
            // except HomeActivity, this one included, leaving home as the remaining screen.
            ActivityUtils.finishOtherActivities(HomeActivity.class);
        });
    }


    @OnClick(R.id.tv_tisi)
    public void onViewClicked() {
        startActivity(new Intent(CustomErrorActivity.this, HomeActivity.class));
        ActivityUtils.finishOtherActivities(HomeActivity.class);
    }

    /**
     * 重新执行返回键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Back key events are consumed on both press and release; navigation runs only on
        // ACTION_UP, so one press opens home once, not twice.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                startActivity(new Intent(CustomErrorActivity.this, HomeActivity.class));
                ActivityUtils.finishOtherActivities(HomeActivity.class);
            }
            // Returning true for ACTION_DOWN as well keeps the default back handling from
            // finishing this activity on its own.
            return true;
        }
        // All keys other than back keep their normal dispatch.
        return super.dispatchKeyEvent(event);
    }
}
