package com.zalnovio.libs.common.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovio.libs.R;

/**
 * Screen with the common title bar (common_iv_back, common_tv_title). Call inflateBaseView()
 * after setContentView; the back icon then finishes the screen.
 */
public class CBBaseTitleBackActivity extends CBBaseActivity {

    protected ImageView commonIvBack;
    protected TextView commonTvTitle;

    protected void inflateBaseView() {
        commonIvBack = findViewById(R.id.common_iv_back);
        commonTvTitle = findViewById(R.id.common_tv_title);
        if (commonIvBack != null) {
            commonIvBack.setOnClickListener(v -> finish());
        }
    }

    protected void setTitleTxt(String title) {
        if (commonTvTitle != null) {
            commonTvTitle.setText(title);
        }
    }

    protected void setTitleTxt(int titleRes) {
        setTitleTxt(getString(titleRes));
    }
}
