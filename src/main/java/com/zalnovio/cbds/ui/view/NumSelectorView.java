/*
 * Builds its three TextViews in code and sends both buttons through change(). change() keeps the
 * number in range and calls the listener only when the number actually changes. setMax clamps the
 * new maximum and, if needed, lowers the current number through the same change() path. Lowering
 * the maximum can therefore call the listener.
 */
package com.zalnovio.cbds.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量选择器："-"、数量、"+"，数量在 1 到 max 之间，每次改变回调 OnNumClickListener
 */
public class NumSelectorView extends LinearLayout {

    public interface OnNumClickListener {
        void onNumClick(int num);
    }

    private final TextView tvNum;
    /**
     * The count starts at 1, the lowest value change() accepts.
     */
    private int num = 1;
    private int max = Integer.MAX_VALUE;
    private OnNumClickListener listener;

    public NumSelectorView(Context context) {
        this(context, null);
    }

    public NumSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView tvMinus = button("-");
        tvNum = button(String.valueOf(num));
        TextView tvPlus = button("+");
        addView(tvMinus);
        addView(tvNum);
        addView(tvPlus);
        // Each click works from the current num, one step at a time.
        tvMinus.setOnClickListener(v -> change(num - 1));
        tvPlus.setOnClickListener(v -> change(num + 1));
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        // 8dp is converted to pixels; the vertical padding is half of that.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#333333"));
        view.setText(text);
        return view;
    }

    private void change(int value) {
        // Out-of-range or unchanged values are ignored. For example, with num at 1, pressing "-"
        // asks for 0 and nothing happens.
        if (value < 1 || value > max || value == num) {
            return;
        }
        num = value;
        tvNum.setText(String.valueOf(num));
        if (listener != null) {
            listener.onNumClick(num);
        }
    }

    public int getNum() {
        return num;
    }

    /**
     * 最大数量；当前数量更大时降为最大数量
     */
    public void setMax(long max) {
        // The value is clamped to 1..Integer.MAX_VALUE before the int cast. A max of 0 or below
        // becomes 1, and a very large long becomes Integer.MAX_VALUE without overflow.
        this.max = (int) Math.max(1, Math.min(Integer.MAX_VALUE, max));
        // Example: with num 5, setMax(3) moves num to 3 and notifies the listener.
        if (num > this.max) {
            change(this.max);
        }
    }

    public void setOnNumClickListener(OnNumClickListener listener) {
        this.listener = listener;
    }
}
