/*
 * Payment result screen that restyles the shared toolbar and makes the info text open the card
 * screen through Navigation. The toolbar gets a pay back icon, a hidden more icon, a colored
 * background and a white title. init runs view setup before event binding because initEvent uses
 * the tvInfo field that findViews fills.
 */
package com.zalnovio.cbds.module.pay.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.annotation.StatusBarTextColor;
import com.zalnovio.cbds.base.BaseActivity;
import com.zalnovio.cdbs.domain.router.Navigation;

@LayoutResId(R.layout.activity_pay_finish)
@StatusBarTextColor(1)
public class PayFinishActivity extends BaseActivity {

    private TextView tvInfo;

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initData();
        initEvent();
    }

    /**
     * Must follow findViews; tvInfo is null before that and setOnClickListener would throw.
     */
    private void initEvent() {
        tvInfo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigation.navigateToMyCard();
                    }
                }
        );
    }

    private void initView() {
        findViews();
    }

    private void findViews() {
        // These views come from the toolbar in the layout. Only tvInfo is kept as a field; the
        // others are configured once here and then dropped.
        RelativeLayout rlToolbarRoot = (RelativeLayout) findViewById(R.id.rlToolbarRoot);
        ImageView ivInfoMore = (ImageView) findViewById(R.id.ivInfoMore);
        ImageView ivInfoBack = (ImageView) findViewById(R.id.ivInfoBack);
        TextView tvToolbarTitle = (TextView) findViewById(R.id.tvToolbarTitle);
        ivInfoBack.setImageResource(R.mipmap.ic_pay_back);
        tvInfo = (TextView) findViewById(R.id.tvInfo);
        ivInfoMore.setVisibility(View.GONE);
        rlToolbarRoot.setBackgroundColor(getResources().getColor(R.color.FA5C55));
        tvToolbarTitle.setText("支付详情");
        tvToolbarTitle.setTextColor(getResources().getColor(R.color.white));
        // The back icon calls onBackPressed, so it acts the same as the system back key.
        ivInfoBack.setOnClickListener(view -> {
            onBackPressed();
        });

    }

    private void initData() {

    }

}
