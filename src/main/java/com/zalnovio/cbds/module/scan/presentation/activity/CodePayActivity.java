/*
 * Payment screen for a scanned QR code. onCreate shows the payee from the injected ScanQrBean, and
 * a TextWatcher keeps the amount field in a money format and mirrors it into money. The pay button
 * hands the id, amount and remark fields to CodeBuyPresenter. The presenter answers through
 * payShop(PayResponse), which opens the payment dialog with the response and the scanned code.
 */
package com.zalnovio.cbds.module.scan.presentation.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.scan.mvp.CodeBuyContract;
import com.zalnovio.cbds.module.scan.mvp.CodeBuyPresenter;
import com.zalnovio.cbds.utils.DialogUtils;
import com.zalnovio.cbds.utils.inputfilter.CashierInputFilter;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;
import com.zalnovio.cdbs.domain.bean.response.qr.ScanQrBean;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.widgets.glide.GlideImageLoader;
import com.zalnovio.libs.widgets.other.image.RoundImageView;

/**
 * 支付页
 */
@Route(path = "/qr/pay")
public class CodePayActivity extends CBBaseTitleBackActivity implements CodeBuyContract.View {
    @BindView(R.id.common_tv_title)
    TextView commonTvTitle;
    @BindView(R.id.common_iv_back)
    ImageView commonIvBack;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edit_amount)
    EditText editAmount;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @Autowired
    ScanQrBean data;//扫描的二维码
    /**
     * Built with this activity as its view, so presenter results come back through payShop below.
     */
    private CodeBuyPresenter mPresenter = new CodeBuyPresenter(this);
    private String type; //是商家还是个人
    /**
     * Parsed amount, kept in step with the amount field by afterTextChanged; it is 0 when the
     * field is empty, and 0 blocks payment.
     */
    private double money=0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_code);
        setDarkStatusBar();
        inflateBaseView();
        // data must already be non-null here; its name is read before any view is bound.
        setTitleTxt("向" + data.getName() + "付款");
        // initView uses the bound fields, so binding must come before it.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        type = data.getType();
        if (!TextUtils.isEmpty(data.getHeadImage()))
            GlideImageLoader.load(getApplicationContext(),ivHead,data.getHeadImage(),R.mipmap.icon_image_error,R.mipmap.icon_image_error);
        if (!TextUtils.isEmpty(data.getName())) {
            tvName.setText(data.getName());
        }

        InputFilter[] filters = {new CashierInputFilter()};
        editAmount.setFilters(filters);
        editAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Counts the digits after the point: "12.345" gives 6 - 1 - 2 = 3, so the text
                    // is cut to "12.34". setText fires this watcher again, where 5 - 1 - 2 = 2
                    // passes.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editAmount.setText(s);
                        editAmount.setSelection(s.length());
                    }
                }
                // substring(0) is the whole trimmed text, so this matches only a lone "."; it
                // becomes "0." with the cursor after the point.
                if (".".equals(s.toString().trim().substring(0))) {
                    s = "0" + s;
                    editAmount.setText(s);
                    editAmount.setSelection(2);
                }

                // A leading zero may only be followed by a point: "05" is cut back to "0", while
                // "0.5" stays.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!".".equals(s.toString().substring(1, 2))) {
                        editAmount.setText(s.subSequence(0, 1));
                        editAmount.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String d = editAmount.getText().toString();
                if (d.isEmpty()) {
                    money = 0;
                } else {
                    // A lone "0" or "0." parses to 0.0, which the pay button treats as no amount.
                    money = Double.parseDouble(d);
                }
            }
        });

        btnPay.setOnClickListener(v -> {
            // Rejects an empty or zero amount; any positive value, such as 0.01, goes on.
            if (money==0){
                ToastUtils.showShort("至少超过0.01元");
                return;
            }
            // The presenter gets the EditText views themselves and not the parsed money.
            mPresenter.payShop(data.getId(), editAmount, editRemark);
        });

    }

    @Override
    public void payShop(PayResponse data) {
        //调起支付dialog
        DialogUtils.showCodePayDialog(this, data, this.data);
    }

}
