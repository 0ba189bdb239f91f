/*
 * Shows the Alipay withdrawal screen: the bound real name and account, the available balance, an
 * amount field, and an SMS code field. The activity acts as the view in the MVP pair and leaves
 * every request to WithdrawPresenter. The presenter calls back into setWithdrawInfo and
 * setCodeBtnStatus. Account data is fetched again on each onResume, so edits made on the
 * bind-Alipay screen appear when the user returns. Click handlers only read the fields and pass
 * their values to the presenter or the router.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.me.mvp.WithdrawContract;
import com.zalnovio.cbds.module.me.mvp.WithdrawPresenter;
import com.zalnovio.cdbs.domain.bean.response.user.WithdrawInfo;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.widgets.utils.MoneyValueFilter;

/**
 * The router opens this screen by this path. Changing it breaks any navigation call that uses the
 * old string.
 */
@Route(path = "/withdraw/main")
public class WithdrawActivity extends CBBaseTitleBackActivity implements WithdrawContract.View {

    @BindView(R.id.withdraw_tv_name)
    EditText withdrawTvName;
    @BindView(R.id.withdraw_tv_id)
    EditText withdrawTvId;
    @BindView(R.id.withdraw_et)
    EditText withdrawEt;
    @BindView(R.id.withdraw_tv_balance)
    TextView withdrawTvBalance;
    @BindView(R.id.login_et_code)
    EditText loginEtCode;
    @BindView(R.id.login_v_cancel_code)
    ImageView loginVCancelCode;
    @BindView(R.id.login_tv_code)
    TextView loginTvCode;
    @BindView(R.id.with_draw_top)
    TextView withDrawTop;
    @BindView(R.id.withdraw_tv_edit)
    TextView withDrawTvEdit;

    /**
     * Created in onCreate and released in onDestroy. Every click handler assumes it is non-null.
     */
    private WithdrawPresenter presenter;
    /**
     * Stays null until the first setWithdrawInfo callback, so withdrawAll must check it before
     * reading the balance.
     */
    private WithdrawInfo withdrawInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_money);
        setDarkStatusBar();
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. Before this line every @BindView field is null.
        ButterKnife.bind(this);
        inflateBaseView();
        setTitleTxt("支付宝提现");
        // Name and account are read-only here. They can change only through the edit link, which
        // opens the bind-Alipay screen.
        withdrawTvName.setEnabled(false);
        withdrawTvId.setEnabled(false);


        // Typed text passes through MoneyValueFilter before it reaches the field. onViewClicked
        // therefore parses only text the filter let through.
        withdrawEt.setFilters(new InputFilter[]{new MoneyValueFilter()});


        withDrawTop.setText("温馨提示:提现时间为每月25号后~");
        withDrawTop.setTextColor(Color.parseColor("#E10049"));
        withDrawTvEdit.setVisibility(View.VISIBLE);

        // Created after the views are bound. The first data request is made in onResume, not here.
        presenter = new WithdrawPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the name, account and balance refresh after
        // any other screen closes.
        presenter.requestWithdrawInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void setWithdrawInfo(WithdrawInfo info) {
        // Kept so withdrawAll can copy the balance later. With a balance of 100.5, the label reads
        // "可用余额 100.5元".
        withdrawInfo = info;
        withdrawTvName.setText(info.getRealName());
        withdrawTvId.setText(info.getAliPayAccount());
        String text = String.format("可用余额 %s元", info.getBalance());
        withdrawTvBalance.setText(text);
    }

    @Override
    public void setCodeBtnStatus(boolean isEnable, String text) {
        // The presenter controls both the label and whether the button is enabled. A disabled view
        // does not deliver clicks, so smsCode is not reached while it is off.
        loginTvCode.setText(text);
        loginTvCode.setEnabled(isEnable);
    }

    @OnClick(R.id.withdraw_btn_sure)
    public void onViewClicked() {
        // Empty text becomes 0f, and "12.5" becomes 12.5f. Any check on the amount or the code is
        // left to applyWithdraw.
        float amount = TextUtils.isEmpty(withdrawEt.getText().toString()) ? 0f : Float.parseFloat(withdrawEt.getText().toString());
        presenter.applyWithdraw(amount, loginEtCode.getText().toString());
    }

    @OnClick(R.id.withdraw_tv_all)
    public void withdrawAll() {
        // Does nothing until info has loaded or when the balance is zero. A balance of 88.0 fills
        // the field with "88.0".
        if (withdrawInfo != null && withdrawInfo.getBalance() != 0F) {
            withdrawEt.setText(String.valueOf(withdrawInfo.getBalance()));
        }
    }

    @OnClick(R.id.login_tv_code)
    public void smsCode() {
        presenter.requestSmsCode();
    }

    @OnClick(R.id.withdraw_tv_edit)
    public void editAliAccount() {
        // Hands the currently displayed name and account to the bind-Alipay screen, together with
        // the flag false.
        Navigation.navigateToBindAlipay(false, withdrawTvName.getText().toString(), withdrawTvId.getText().toString());
    }
}
