/*
 * Stand-in for com.chaychan.library.BottomBarItem (not served): one bottom tab, an icon over a
 * text. From XML it reads iconNormal, iconSelected, itemText, textColorNormal and
 * textColorSelected; setStatus switches between the normal and selected look.
 */
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBarItem extends LinearLayout {
    private final ImageView iconView;
    private final TextView textView;
    private int iconNormal;
    private int iconSelected;
    private int colorNormal = 0xFF999999;
    private int colorSelected = 0xFFD81E06;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        addView(iconView);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(textView);
        // Attributes are matched here by their bare name, whatever their namespace, and only these
        // five are read. The library reads its attributes through a declared styleable and also
        // takes others, such as a text size, so those have no effect in this stub.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int res = attrs.getAttributeResourceValue(i, 0);
            if ("iconNormal".equals(name)) {
                iconNormal = res;
            } else if ("iconSelected".equals(name)) {
                iconSelected = res;
            } else if ("itemText".equals(name)) {
                textView.setText(res != 0 ? context.getText(res) : attrs.getAttributeValue(i));
            } else if ("textColorNormal".equals(name)) {
                colorNormal = res != 0 ? context.getResources().getColor(res) : attrs.getAttributeIntValue(i, colorNormal);
            } else if ("textColorSelected".equals(name)) {
                colorSelected = res != 0 ? context.getResources().getColor(res) : attrs.getAttributeIntValue(i, colorSelected);
            }
        }
        setStatus(false);
    }

    public void setStatus(boolean isSelected) {
        setSelected(isSelected);
        int icon = isSelected && iconSelected != 0 ? iconSelected : iconNormal;
        if (icon != 0) {
            iconView.setImageResource(icon);
        }
        textView.setTextColor(isSelected ? colorSelected : colorNormal);
    }
}
