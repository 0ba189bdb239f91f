/*
 * All three constructors funnel into the three-argument one. It inflates the subclass's annotated
 * layout with this frame as the parent for layout parameters, then adds it as a child.
 */
package com.zalnovio.cbds.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zalnovio.cbds.annotation.LayoutResId;

/**
 * 列表头部/底部布局
 * 子类用 @LayoutResId 指定布局；BaseAdapter 每次绑定时用列表条数调用 setMsg
 */
public abstract class CustomHeadOrFootView extends FrameLayout {

    protected View itemView;

    public CustomHeadOrFootView(Context context) {
        this(context, null);
    }

    public CustomHeadOrFootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHeadOrFootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutResId layout = getClass().getAnnotation(LayoutResId.class);
        if (layout != null) {
            // Inflating with attachToRoot false keeps the returned view as the layout root, which
            // is then added explicitly.
            itemView = LayoutInflater.from(context).inflate(layout.value(), this, false);
            addView(itemView);
        }
    }

    /**
     * @param status 列表当前条数
     */
    public abstract void setMsg(int status);
}
