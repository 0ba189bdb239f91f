/*
 * Shows a notice that a day count has passed, taking the count from the "date" long in the
 * arguments and drawing the number in a highlight color. show stores the bundle as arguments
 * before handing the dialog to the fragment manager, so the arguments are in place when initView
 * reads them. The open button dismisses the dialog and posts a MerchantPayBean(3) on the default
 * EventBus; cancel only dismisses.
 */
package com.zalnovio.cbds.module.leader.presentation.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.merchant.presentation.dialog.TBasePresenterDialogFragment;
import com.zalnovio.cdbs.domain.bean.request.merchant.MerchantPayBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 提示过期
 */
public class ExpireDateDialog extends TBasePresenterDialogFragment {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_open)
    Button btnOpen;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Tag under which the dialog is added to the fragment manager; it is the full class name.
     */
    private final String CONFIRM_DIALOG =ExpireDateDialog.class.getName();
    @Override
    public int getDialogResId() {
        return R.layout.dialog_expire_date;
    }

    /**
     * Arguments are set before super.show so initView can read them; returns this for chaining.
     */
    public ExpireDateDialog show(FragmentManager fm, Bundle bundle){
        setArguments(bundle);
        super.show(fm,CONFIRM_DIALOG);
        return this;
    }

    public ExpireDateDialog show(FragmentManager fm){
        // Passing null clears any earlier arguments, so initView skips the text and the layout's
        // own text stays.
        return show(fm,(Bundle) null);
    }

    @Override
    public void initView(View parentView) {

        if (getArguments()!=null) {
            // Bundle.getLong yields 0 when "date" is absent, which gives a 0-day message.
            long date = getArguments().getLong("date");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("圈主已过期" + date + "天");
            // The span starts at index 5 because the fixed prefix is five characters long; for
            // date 12 the span covers indices 5 to 7, exactly "12".
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#E1004A"));
            // highlight the whole day count
            spannableStringBuilder.setSpan(colorSpan1, 5, 5 + String.valueOf(date).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(spannableStringBuilder);
        }

    }

    /**
     * tv_content is bound for clicks but has no case below, so tapping the message does nothing.
     */
    @OnClick({R.id.tv_content, R.id.btn_open, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open:
                dismiss();
                EventBus.getDefault().post(new MerchantPayBean(3));
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
