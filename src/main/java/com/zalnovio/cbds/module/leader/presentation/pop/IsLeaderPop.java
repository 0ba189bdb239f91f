/*
 * Shows a popup that puts caller-supplied text in a text view and has a single button. Pressing
 * the button closes the popup and then notifies the caller through IsLeaderPopCallBack. The layout
 * is inflated in onCreateContentView, and the same default scale animation is used to show the
 * popup and, reversed, to hide it.
 */
package com.zalnovio.cbds.module.leader.presentation.pop;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovio.cbds.R;

import razerdp.basepopup.BasePopupWindow;

public class IsLeaderPop extends BasePopupWindow {
    private IsLeaderPopCallBack isLeaderPopCallBack;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn)
    Button btn;

    /**
     * The popup is dismissed before the callback runs, so the callback sees it already closing.
     * The callback is called without a null check, so the constructor's callBack must not be null.
     */
    @OnClick(R.id.btn)
    public void onViewClicked() {
        dismiss();
        isLeaderPopCallBack.onclick();
    }


    public IsLeaderPop(Context context, String content, IsLeaderPopCallBack callBack) {
        super(context);
        // Binding reads getContentView(), so it must come after super(context); tvContent can only
        // be used once this line has run.
        ButterKnife.bind(this, getContentView());
        this.isLeaderPopCallBack = callBack;
        tvContent.setText(content);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_isleader);
    }


    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation(true);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }


    public interface IsLeaderPopCallBack {
        void onclick();
    }
}
