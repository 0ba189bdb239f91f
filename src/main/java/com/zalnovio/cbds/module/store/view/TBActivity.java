/*
 * Shows a single page in a CustomViewPage: the fragment returned by Navigation.getMallFragment(),
 * served through HomeFragmentPageAdapter.
 */
package com.zalnovio.cbds.module.store.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.base.BaseActivity;
import com.zalnovio.cbds.module.home.presentation.activity.HomeFragmentPageAdapter;
import com.zalnovio.cbds.ui.wedgit.CustomViewPage;
import com.zalnovio.cdbs.domain.router.Navigation;

import java.util.Arrays;

@LayoutResId(R.layout.activity_tb)
public class TBActivity extends BaseActivity {
    private CustomViewPage cvpContent;
    /**
     * Filled when the activity object is created, before init runs. The adapter receives a
     * fixed-size list view of this array.
     */
    Fragment[] fragments = new Fragment[]{
            Navigation.getMallFragment()
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        cvpContent = findViewById(R.id.cvp_content);
        HomeFragmentPageAdapter adapter =
                new HomeFragmentPageAdapter(getSupportFragmentManager(),
                        Arrays.asList(fragments));
        cvpContent.setAdapter(adapter);
    }
}
