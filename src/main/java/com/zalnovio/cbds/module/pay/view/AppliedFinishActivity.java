/*
 * Screen that inflates its layout from the LayoutResId annotation, looks up two RecyclerViews and
 * gives the order list a vertical LinearLayoutManager. The base activity calls init, which looks
 * up the views before setting up the list, because that setup uses the field the lookup fills.
 */
package com.zalnovio.cbds.module.pay.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.base.BaseActivity;
import com.zalnovio.cbds.module.pay.adapter.AppliedAdapter;

@LayoutResId(R.layout.activity_applied_finish)
public class AppliedFinishActivity extends BaseActivity {

    private RecyclerView rlOrderContent;
    private RecyclerView rlUserContent;

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        findViews();
        initOrderInfo();
    }

    /**
     * Must run after findViews; until then rlOrderContent is null and setLayoutManager would
     * throw.
     */
    private void initOrderInfo() {
        AppliedAdapter adapter = new AppliedAdapter();
        rlOrderContent.setLayoutManager(new LinearLayoutManager(this));

    }

    private void findViews() {
        rlOrderContent = (RecyclerView) findViewById(R.id.rlOrderContent);
        rlUserContent = (RecyclerView) findViewById(R.id.rlUserContent);
    }
}
