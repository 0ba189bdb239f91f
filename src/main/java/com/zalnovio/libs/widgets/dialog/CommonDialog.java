/*
 * A confirm/cancel dialog built on BaseDialog that keeps its texts, colour resource ids and
 * visibility flags in fields, which the chained setters change before the dialog is shown.
 * initView takes the views for the title, tips, OK and cancel out of the given view and copies the
 * stored fields onto them once. It also sends both button clicks to the single IOnClickListener,
 * passing the dialog itself. Setters only assign fields, so a change made after initView has run
 * does not reach views already on screen.
 */
package com.zalnovio.libs.widgets.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;
import com.zalnovio.libs.widgets.R;

/**
 *  CommonDialog
 *
 * {@link #show(FragmentManager, Bundle)}
 *
 *
 * {@link #show(FragmentManager)}
 */
public class CommonDialog extends BaseDialog {

    /**
     * These defaults resolve string resources when the instance is constructed, not when it is
     * shown.
     */
    private String mOkText = StringUtils.getString(R.string.confirm);
    private String mCancelText = StringUtils.getString(R.string.cancel);
    private String mTitleTips = StringUtils.getString(R.string.tips);
    private String mTitle = StringUtils.getString(R.string.dialog_title_default_text);
    private boolean mTitleTipsVisibility = true;
    /**
     * Both colour fields hold colour resource ids, not ARGB values, because initView resolves them
     * through getResources().getColor.
     */
    private int mTvOkColorId = R.color.color_F35F60;
    private int mTvCancelColorId = R.color.color_4c85c2;
    private boolean mTvCancelVisibility = true;

    private IOnClickListener mListener;
    public static final String CONFIRM_DIALOG = "CommonDialog";

    public CommonDialog show(FragmentManager fm, Bundle bundle) {
        // Arguments are attached before show(fm, tag) adds the dialog; a null bundle simply clears
        // them. The fixed tag CONFIRM_DIALOG is used every time.
        super.setArguments(bundle);
        show(fm, CONFIRM_DIALOG);
        return this;
    }

    public CommonDialog show(FragmentManager fm) {

        // The cast selects this class's Bundle overload, because a bare null would be ambiguous
        // against show(FragmentManager, String).
        return this.show(fm, (Bundle) null);
    }

    @Override
    public int getDialogResId() {
        return R.layout.dialog_common_view;
    }

    TextView mTvDialogTitle;
    TextView mTvDialogTitleTips;
    TextView mTvCancel;
    TextView mTvOk;

    @Override
    public void initView(View view) {
        mTvDialogTitle = view.findViewById(R.id.tv_dialog_title);
        mTvDialogTitleTips = view.findViewById(R.id.tv_dialog_title_tips);

        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvOk = view.findViewById(R.id.tv_ok);

        // With no listener set, a click does nothing; neither handler dismisses the dialog, so the
        // listener must close it if needed.
        mTvCancel.setOnClickListener( v -> {
            if (mListener != null) {
                mListener.cancelClick(CommonDialog.this);
            }
        });

        mTvOk.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.confirmClick(CommonDialog.this);
            }
        });

        mTvOk.setText(mOkText);
        mTvCancel.setText(mCancelText);
        mTvDialogTitle.setText(mTitle);
        mTvDialogTitleTips.setText(mTitleTips);

        // GONE also removes the tips view from the layout, not just from sight.
        mTvDialogTitleTips.setVisibility(mTitleTipsVisibility ? View.VISIBLE : View.GONE);
        mTvOk.setTextColor(view.getResources().getColor(mTvOkColorId));

        mTvCancel.setTextColor(view.getResources().getColor(mTvCancelColorId));
        mTvCancel.setVisibility(mTvCancelVisibility ? View.VISIBLE : View.GONE);

    }

    public CommonDialog setOkText(String text) {
        this.mOkText = text;
        return this;
    }

    /**
     * The int overloads resolve the resource id at once, so the stored value is the final string.
     */
    public CommonDialog setOkText(int text) {
        this.mOkText = StringUtils.getString(text);
        return this;
    }

    public CommonDialog setCancelText(String text) {
        this.mCancelText = text;
        return this;
    }

    public CommonDialog setCancelText(int text) {
        this.mCancelText = StringUtils.getString(text);
        return this;
    }

    public CommonDialog setTitleTips(String text) {
        this.mTitleTips = text;
        return this;
    }

    public CommonDialog setTitleTips(int text) {
        this.mTitleTips = StringUtils.getString(text);
        return this;
    }

    public CommonDialog setTitle(String text) {
        this.mTitle = text;
        return this;
    }

    public CommonDialog setTitle(int text) {
        this.mTitle = StringUtils.getString(text);
        return this;
    }

    public CommonDialog setTitleTipsVisibility(boolean visibility) {
        this.mTitleTipsVisibility = visibility;
        return this;
    }

    /**
     * Pass a colour resource id such as R.color.x, since initView hands it to getColor.
     */
    public CommonDialog setTvOkTextColor(int tvOkColorId) {
        this.mTvOkColorId = tvOkColorId;
        return this;
    }

    public CommonDialog setTvCancelTextColor(int tvCancelColorId) {
        this.mTvCancelColorId = tvCancelColorId;
        return this;
    }

    public CommonDialog setTvCancelVisibility(boolean tvCancelVisibility) {
        this.mTvCancelVisibility = tvCancelVisibility;
        return this;
    }

    /**
     * Both callbacks receive this dialog so the listener can dismiss it or read its state.
     */
    public interface IOnClickListener {
        void confirmClick(CommonDialog dialog);

        void cancelClick(CommonDialog dialog);
    }

    public CommonDialog setOnClickListener(IOnClickListener listener) {
        this.mListener = listener;
        return this;
    }
}
