/*
 * Bottom sheet for choosing how to pick a photo. Each of the two options sends its index to the
 * caller's callback and then dismisses; close only dismisses.
 */
package com.zalnovio.cbds.module.map.presentation.pop;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovio.cbds.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择照片popupWindow
 */
public class SelectPicPop extends BasePopupWindow{

    private SelectCallBack callBack;


    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.close)
    TextView close;

    public SelectPicPop(Context context, SelectCallBack callBack){
        super(context);
        // The callback is called directly on option taps, so it must be non-null for those taps.
        this.callBack = callBack;
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_select_image);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides vertically from 1f to 0f over 200 ms on show; dismiss runs the reverse.
        return getTranslateVerticalAnimation(1f, 0f, 200);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 200);
    }

    @OnClick({R.id.text1, R.id.text2, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text1:
                // The callback runs before dismiss, so the caller reacts while the sheet is still
                // attached.
                callBack.oncallback(0);
                dismiss();
                break;
            case R.id.text2:
                callBack.oncallback(1);
                dismiss();
                break;

            case R.id.close:
                dismiss();
                break;
        }
    }

    /**
     * Receives 0 for the first option and 1 for the second.
     */
    public interface SelectCallBack{
        void oncallback(int i);
    }

}
