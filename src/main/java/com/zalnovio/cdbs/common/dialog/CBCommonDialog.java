/*
 * A confirm/cancel dialog whose title, tip line, button texts, colours and visibility are set
 * through chained setters before it is shown. The setters only store values in fields, and
 * initView copies them into the inflated layout, so a setter takes effect on screen only if it
 * runs before initView. Taps on the two buttons go to an optional IOnClickListener along with this
 * dialog. The isShow flag is set by show and cleared in onDismiss.
 */
package com.zalnovio.cdbs.common.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;
import com.zalnovio.cdbs.domain.R;

/**
 * CBCommonDialog相关描述:通用的确认取消的dialog
 */
public class CBCommonDialog extends CBBaseDialog {
    /**
     * Tag passed to the base show call, under which the fragment manager registers this dialog.
     */
    public static final String CONFIRM_DIALOG = "CBCommonDialog";

    TextView         mTvDialogTitle;  //标题
    TextView         mTvDialogTitleTips;//提示标题，默认是：前往网络设置界面
    TextView         mTvOk;//确定
    TextView         mTvCancel;//取消
    private String   mOkText  = "确定";
    private IOnClickListener mListener;
    private String mCancelText ="取消";
    private String mTitleTips = "前往网络设置界面";
    private String mTitle = "您是否确认";
    private boolean mTitleTipsVisibility = true;
    private int mTvOkColorId  = R.color.white;
    private int mTvCancelColorId = R.color.color_4c85c2;
    private boolean mTvCancelVisibility = true;
    /**
     * True from show until onDismiss; setShow can change it without showing or dismissing
     * anything.
     */
    private boolean isShow;

    /**
     * The flag is raised before showing, and the bundle, which may be null, becomes the arguments.
     */
    public CBCommonDialog show(FragmentManager manager, Bundle bundle) {
        isShow = true;
        setArguments(bundle);
        show(manager, CONFIRM_DIALOG);
        return this;
    }

    public CBCommonDialog show(FragmentManager manager) {
        // The cast selects the Bundle overload, since a bare null would also match the base show
        // that takes a String tag.
        return show(manager, (Bundle) null);
    }


    @Override
    public int getDialogResId() {
        return R.layout.anylayer_common_text;
    }

    @Override
    public void initView(View view) {
        // Looks up the four views by id; a missing id in the layout would leave a field null and
        // fail on the calls below.
        this.mTvDialogTitle = view.findViewById(R.id.anylayer_common_tip_tv_title);
        this.mTvDialogTitleTips = view.findViewById(R.id.anylayer_common_tip_tv_text);
        this.mTvOk = view.findViewById(R.id.anylayer_common_tip_tv_yes);
        this.mTvCancel = view.findViewById(R.id.anylayer_common_tip_tv_no);
        // The lambdas read mListener at click time, so a listener set after initView still
        // receives taps; with no listener a tap does nothing, and nothing here dismisses the
        // dialog.
        mTvCancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.cancelClick(this);
            }
        });
        mTvOk.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.confirmClick(this);
            }
        });
        // Copies the stored values into the views; this runs once per initView, so later setter
        // calls do not refresh the screen.
        mTvOk.setText(mOkText);
        mTvDialogTitle.setText(mTitle);
        mTvDialogTitleTips.setText(mTitleTips);
        // GONE rather than INVISIBLE, so a hidden tip line takes no space in the layout.
        mTvDialogTitleTips.setVisibility(mTitleTipsVisibility ? View.VISIBLE : View.GONE);
        // Colour ids are resolved to colour values only here, when the view exists.
        mTvOk.setTextColor(view.getResources().getColor(mTvOkColorId));
        mTvCancel.setText(mCancelText);
        mTvCancel.setTextColor(view.getResources().getColor(mTvCancelColorId));
        mTvCancel.setVisibility(mTvCancelVisibility ? View.VISIBLE : View.GONE);
    }

    public CBCommonDialog setOkText(String okText) {
        this.mOkText = okText;
        return this;
    }

    public CBCommonDialog setOkText(@StringRes int resId) {
        // The resource string is resolved immediately, when the setter runs, not when the dialog
        // is shown.
        this.mOkText = StringUtils.getString(resId);
        return this;
    }

    public CBCommonDialog setCancelText(String cancelText) {
        this.mCancelText = cancelText;
        return this;
    }

    public CBCommonDialog setCancelText(@StringRes int resId) {
        this.mCancelText = StringUtils.getString(resId);
        return this;
    }

    public CBCommonDialog setTitleTips(String titleTips) {
        this.mTitleTips = titleTips;
        return this;
    }

    public CBCommonDialog setTitleTips(@StringRes int resId) {
        this.mTitleTips = StringUtils.getString(resId);
        return this;
    }

    public CBCommonDialog setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public CBCommonDialog setTitle(@StringRes int resId) {
        this.mTitle = StringUtils.getString(resId);
        return this;
    }

    public CBCommonDialog setTitleTipsVisibility(boolean titleTipsVisibility){
        this.mTitleTipsVisibility = titleTipsVisibility;
        return this;
    }

    public CBCommonDialog setTvOkTextColor(@ColorRes int tvOkColorId){
        this.mTvOkColorId = tvOkColorId;
        return this;
    }

    public CBCommonDialog setTvCancelTextColor(@ColorRes int tvCancelColorId){
        this.mTvCancelColorId = tvCancelColorId;
        return this;
    }

    public CBCommonDialog setTvCancelVisibility(boolean tvCancelVisibility){
        this.mTvCancelVisibility = tvCancelVisibility;
        return this;
    }


    public CBCommonDialog setOnClickListener(IOnClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Clears the flag before the base class handles the dismissal.
        isShow = false;
        super.onDismiss(dialog);

    }

    /**
     * Both callbacks receive the dialog instance, so the caller can close or inspect it from the
     * callback.
     */
    public interface IOnClickListener {
        void cancelClick(CBCommonDialog dialog);

        void confirmClick(CBCommonDialog dialog);
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
