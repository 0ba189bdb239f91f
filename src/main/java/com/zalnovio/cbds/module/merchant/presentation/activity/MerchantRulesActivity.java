/*
 * Sets up a titled screen for goods specifications with a list and add and save buttons. Clicking
 * the add button opens a bottom sheet.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.merchant.presentation.bottomsheet.MerchantRulesBottomSheet;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;

/**
 * 商家中心-规格
 */
@Route(path = "/merchant/coupon/rules")
public class MerchantRulesActivity extends CBBaseTitleBackActivity {

    @BindView(R.id.rules_recycleview)
    RecyclerView rulesRecycleview;
    @BindView(R.id.rules_btn_add)
    Button rulesBtnAdd;
    @BindView(R.id.rules_btn_save)
    Button rulesBtnSave;
    /**
     * A single sheet instance is reused for every click. It is built with this activity during
     * field initialization, which happens before onCreate runs.
     */
    MerchantRulesBottomSheet bottomSheet = new MerchantRulesBottomSheet(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_rules);
        ButterKnife.bind(this);
        inflateBaseView();
        setDarkStatusBar();
        setTitleTxt("商品规格");
    }


    /**
     * One handler serves both buttons and tells them apart by view id.
     */
    @OnClick({R.id.rules_btn_add, R.id.rules_btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rules_btn_add:
                // The isAdded check prevents a second show while the sheet is still attached, for
                // example after two quick taps. Adding the same fragment twice would make the
                // fragment manager throw.
                if (!bottomSheet.isAdded()){
                    bottomSheet.show(getSupportFragmentManager(), "merchantrules");
                }

                break;
            case R.id.rules_btn_save:
                break;
        }
    }
}
