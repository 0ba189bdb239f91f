/*
 * Turns screen-fraction attributes into pixel values and applies them to one owning view. The
 * owning view's constructor calls adjustPercentInfo() to read the attributes once. Its onMeasure
 * calls setPercentInfo() to push the values into the layout params and padding, and then to call
 * the view's own IScreenPercentView callback. The owner reads mPercentInfo directly to build exact
 * measure specs, so adjustPercentInfo() must run before either use.
 */
package com.zalnovio.libs.widgets.screenpercent;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.zalnovio.libs.widgets.R;

/**
 * desc   : 百分比
 */
public class ScreenPercentHelper {

    private View mPercentView;

    /**
     * Holds resolved pixel values, where 0 means not set; it is null until adjustPercentInfo()
     * runs.
     */
    ScreenPercentInfo mPercentInfo;

    ScreenPercentHelper(View percentView) {
        mPercentView = percentView;
    }

    void adjustPercentInfo(Context context, AttributeSet attrs) {
        mPercentInfo = new ScreenPercentInfo();
        // Reads only the ScreenPercent styleable; a missing attribute yields a null string, and
        // that resolves to 0.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ScreenPercent);

        //获取自定义属性
        mPercentInfo.width = getPercentValue(ta.getString(R.styleable.ScreenPercent_screenPercentWidth));
        mPercentInfo.height = getPercentValue(ta.getString(R.styleable.ScreenPercent_screenPercentHeight));

        mPercentInfo.textSize = getPercentValue(ta.getString(R.styleable.ScreenPercent_screenPercentTextSize));

        mPercentInfo.marginTop = getPercentValue(ta.getString(R.styleable.ScreenPercent_screenPercentMarginTop));
        mPercentInfo.marginLeft = getPercentValue(ta.getString(R.styleable.ScreenPercent_screenPercentMarginLeft));
        mPercentInfo.marginRight = getPercentValue(ta.getString(R.styleable.ScreenPercent_screenPercentMarginRight));
        mPercentInfo.marginBottom = getPercentValue(ta.getString(R.styleable.ScreenPercent_screenPercentMarginBottom));

        mPercentInfo.paddingTop = getPercentValue(ta.getString(R.styleable.ScreenPercent_screenPercentPaddingTop));
        mPercentInfo.paddingLeft = getPercentValue(ta.getString(R.styleable.ScreenPercent_screenPercentPaddingLeft));
        mPercentInfo.paddingRight = getPercentValue(ta.getString(R.styleable.ScreenPercent_screenPercentPaddingRight));
        mPercentInfo.paddingBottom = getPercentValue(ta.getString(R.styleable.ScreenPercent_screenPercentPaddingBottom));

        // Returns the TypedArray to the framework; it must not be read after this.
        ta.recycle();
    }

    /**
     * Assumes getLayoutParams() is non-null. Width and height are written into the params as well
     * as being forced by the owner's measure spec, so the parent sees the same size.
     */
    void setPercentInfo() {

        if (mPercentInfo.width != 0) {
            mPercentView.getLayoutParams().width = (int) mPercentInfo.width;
        }
        if (mPercentInfo.height != 0) {
            mPercentView.getLayoutParams().height = (int) mPercentInfo.height;
        }

        // Margins can be set only when the parent supplies margin-capable params; with other
        // params the margin values are silently dropped.
        if (mPercentView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mPercentView.getLayoutParams();
            if (mPercentInfo.marginTop != 0) {
                params.topMargin = (int) mPercentInfo.marginTop;
            }
            if (mPercentInfo.marginLeft != 0) {
                params.leftMargin = (int) mPercentInfo.marginLeft;
            }
            if (mPercentInfo.marginRight != 0) {
                params.rightMargin = (int) mPercentInfo.marginRight;
            }
            if (mPercentInfo.marginBottom != 0) {
                params.bottomMargin = (int) mPercentInfo.marginBottom;
            }
        }

        // A zero field keeps the view's current padding on that side, so only the sides given in
        // XML change.
        int pl = mPercentInfo.paddingLeft != 0 ? (int) mPercentInfo.paddingLeft : mPercentView.getPaddingLeft();
        int pr = mPercentInfo.paddingRight != 0 ? (int) mPercentInfo.paddingRight : mPercentView.getPaddingRight();
        int pt = mPercentInfo.paddingTop != 0 ? (int) mPercentInfo.paddingTop : mPercentView.getPaddingTop();
        int pb = mPercentInfo.paddingBottom != 0 ? (int) mPercentInfo.paddingBottom : mPercentView.getPaddingBottom();

        mPercentView.setPadding(pl, pt, pr, pb);

        // Runs last, so the view sees the new params and padding when it applies extras such as
        // text size.
        if (mPercentView instanceof IScreenPercentView)
            ((IScreenPercentView) mPercentView).setPercentInfo(mPercentInfo);
    }

    /**
     * Parses a value like "0.5w" as a multiplier of the screen width in pixels, or of the height
     * for an "h" suffix. Empty or null input, any other suffix, or a number that fails to parse
     * all give 0, which callers treat as unset.
     */
    private float getPercentValue(String value) {
        try {
            if (!TextUtils.isEmpty(value)) {
                char lastChar = value.charAt(value.length() - 1);
                // A suffix alone, such as "w", leaves an empty number that fails to parse, and the
                // catch turns this into 0.
                float fValue = Float.valueOf(value.substring(0, value.length() - 1));

                switch (String.valueOf(lastChar)) {
                    case "w":
                        // Example: "0.5w" on a screen 1080 px wide gives 540 px; "0.1h" on a
                        // screen 2340 px tall gives 234 px.
                        return fValue * ScreenUtils.getScreenWidth();
                    case "h":
                        return fValue * ScreenUtils.getScreenHeight();
                    default:
                        return 0;
                }
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }
}
