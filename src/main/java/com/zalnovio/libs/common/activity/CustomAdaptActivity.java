package com.zalnovio.libs.common.activity;

import com.zalnovio.cdbs.mvpbase.activity.BaseActivity;

/**
 * Activity with a per-screen size basis for screen adaptation: subclasses may adapt on height
 * (isBaseOnWidth false) and give their design size in dp (getSizeInDp). The defaults adapt on
 * width with the app's default design size (0).
 */
public class CustomAdaptActivity extends BaseActivity {

    public boolean isBaseOnWidth() {
        return true;
    }

    public float getSizeInDp() {
        return 0;
    }
}
