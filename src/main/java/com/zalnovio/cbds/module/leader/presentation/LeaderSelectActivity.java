/*
 * Offers two shop types and, on a tap, returns result code 1014 with a "tag" extra holding the
 * chosen type's text, then closes.
 */
package com.zalnovio.cbds.module.leader.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnovio.cbds.R;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;

@Route(path = "/leader/select")
public class LeaderSelectActivity extends CBBaseTitleBackActivity {
    @BindView(R.id.btn_1)
    RelativeLayout btn1;
    @BindView(R.id.btn_2)
    RelativeLayout btn2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_select);
        ButterKnife.bind(this);
        setDarkStatusBar();
        inflateBaseView();
        setTitleTxt("选择店铺类型");
    }

    /**
     * The two branches differ only in the tag text. LeaderUpgradeActivity switches on these exact
     * strings to pick "business" or "personal", so any change here must also be made there.
     */
    @OnClick({R.id.btn_1, R.id.btn_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_1:
                setResult(1014, new Intent().putExtra("tag", "商家店"));
                finish();
                break;
            case R.id.btn_2:
                setResult(1014, new Intent().putExtra("tag", "个人店"));
                finish();
                break;
        }
    }
}
