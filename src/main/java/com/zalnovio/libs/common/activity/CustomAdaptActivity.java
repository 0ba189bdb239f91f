package com.zalnovio.libs.common.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnovio.cdbs.mvpbase.activity.BaseActivity;

import icepick.Icepick;

/**
 * Activity with a per-screen size basis for screen adaptation: subclasses may adapt on height
 * (isBaseOnWidth false) and give their design size in dp (getSizeInDp). The defaults adapt on
 * width with the app's default design size (0).
 * <p>
 * On create, the @Autowired fields are filled from the route's extras, the @State fields are
 * restored after recreation, and initIntentBundleOrRestore gets the saved state, or the launching
 * extras on a fresh start (an empty bundle when there are none). @State fields are saved with the
 * instance state.
 */
public class CustomAdaptActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        Icepick.restoreInstanceState(this, savedInstanceState);
        Bundle data = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        initIntentBundleOrRestore(data != null ? data : new Bundle());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    /**
     * Hook for screens that read their arguments themselves.
     */
    protected void initIntentBundleOrRestore(Bundle savedInstanceState) {
    }

    public boolean isBaseOnWidth() {
        return true;
    }

    public float getSizeInDp() {
        return 0;
    }
}
