/*
 * Lets the user enter a name and an account and sends them to be bound through
 * BindAlipayPresenter. The name and account arrive through router injection or restored state and
 * prefill the two EditTexts in onCreate. When the presenter reports success through bindSuccess,
 * the screen either opens the withdraw screen and closes once it arrives, or just closes,
 * depending on isWithdraw.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.me.mvp.BindAlipayContract;
import com.zalnovio.cbds.module.me.mvp.BindAlipayPresenter;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;

import icepick.State;

@Route(path = "/withdraw/bind/alipay")
public class BindAlipayActivity extends CBBaseTitleBackActivity implements BindAlipayContract.View {

    @BindView(R.id.withdraw_tv_name)
    EditText withdrawTvName;
    @BindView(R.id.withdraw_tv_id)
    EditText withdrawTvId;
    @BindView(R.id.login_et_code)
    EditText loginEtCode;
    @BindView(R.id.login_v_cancel_code)
    ImageView loginVCancelCode;
    @BindView(R.id.login_tv_code)
    TextView loginTvCode;
    private BindAlipayPresenter presenter;
    /**
     * These three fields are filled from Intent extras by the router and kept across recreation by
     * saved state, so onCreate can read them.
     */
    @Autowired
    @State
    boolean isWithdraw;
    @Autowired
    @State
    String name;
    @Autowired
    @State
    String account;

    /**
     * ButterKnife.bind needs the layout from setContentView, and the prefill at the end needs the
     * bound EditTexts, so this order must stay.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_alipay);
        setDarkStatusBar();
        ButterKnife.bind(this);
        inflateBaseView();
        setTitleTxt("绑定支付宝");
        presenter = new BindAlipayPresenter(this);
        // A null name or account from a missing extra leaves the field empty.
        withdrawTvName.setText(name);
        withdrawTvId.setText(account);
    }


    /**
     * Both fields must be non-empty, or the click does nothing and shows no message.
     * TextUtils.isEmpty treats whitespace-only text as non-empty, so for example "  " passes the
     * check.
     */
    @OnClick(R.id.bind_btn_sure)
    public void onViewClicked() {
        if (!TextUtils.isEmpty(withdrawTvName.getText().toString()) && !TextUtils.isEmpty(withdrawTvId.getText().toString()))
            presenter.bindAlipay(withdrawTvName.getText().toString(), withdrawTvId.getText().toString());
    }

    /**
     * In the withdraw case, finish waits for onArrival, so this screen stays open until navigation
     * reaches the withdraw screen. Otherwise it closes at once after the toast.
     */
    @Override
    public void bindSuccess() {
        showToast("绑定成功");
        if (isWithdraw)
            Navigation.navigateToWithdraw(new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finish();
                }
            });
        else
            finish();
    }
}
