/*
 * Stand-in for com.allen.library.SuperTextView (not served): a row with a left text, a centre
 * column (top / centre / bottom texts) and a right text. From XML it reads the texts
 * sLeftTextString, sCenterTopTextString, sCenterTextString, sCenterBottomTextString and
 * sRightTextString (plain strings or @string references).
 */
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Only five text attributes are read from XML, and the left and right sides each hold one text.
 * SuperTextView's other attributes (text colours, sizes, icons, dividers, background shapes) are
 * ignored here, and its left and right top and bottom texts are absent.
 */
public class SuperTextView extends LinearLayout {
    private final TextView leftView;
    private final TextView centerTopView;
    private final TextView centerView;
    private final TextView centerBottomView;
    private final TextView rightView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftView = new TextView(context);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LinearLayout center = new LinearLayout(context);
        center.setOrientation(VERTICAL);
        center.setGravity(Gravity.CENTER);
        centerTopView = addText(center);
        centerView = addText(center);
        centerBottomView = addText(center);
        addView(center, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        rightView = new TextView(context);
        rightView.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            TextView target = "sLeftTextString".equals(name) ? leftView
                    : "sCenterTopTextString".equals(name) ? centerTopView
                    : "sCenterTextString".equals(name) ? centerView
                    : "sCenterBottomTextString".equals(name) ? centerBottomView
                    : "sRightTextString".equals(name) ? rightView : null;
            if (target != null) {
                int res = attrs.getAttributeResourceValue(i, 0);
                show(target, res != 0 ? context.getText(res) : attrs.getAttributeValue(i));
            }
        }
    }

    private static TextView addText(LinearLayout parent) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        parent.addView(view);
        return view;
    }

    /** Sets a text; the centre ones take space only while they have text. */
    private void show(TextView view, CharSequence text) {
        view.setText(text);
        if (view != leftView && view != rightView) {
            view.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        }
    }

    public SuperTextView setLeftString(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    public SuperTextView setCenterTopString(CharSequence text) {
        show(centerTopView, text);
        return this;
    }

    public SuperTextView setCenterString(CharSequence text) {
        show(centerView, text);
        return this;
    }

    public SuperTextView setCenterBottomString(CharSequence text) {
        show(centerBottomView, text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public String getRightString() {
        return rightView.getText().toString();
    }

    /** Drawable shown before the right text. */
    public SuperTextView setRightTvDrawableLeft(Drawable drawable) {
        Drawable[] d = rightView.getCompoundDrawablesRelative();
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, d[1], d[2], d[3]);
        return this;
    }

    /** Icon at the far right, after the right text; null removes it. */
    public SuperTextView setRightIcon(Drawable drawable) {
        // Here the icon becomes the right text's end compound drawable. SuperTextView shows it in
        // a separate image view.
        Drawable[] d = rightView.getCompoundDrawablesRelative();
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], drawable, d[3]);
        return this;
    }
}
