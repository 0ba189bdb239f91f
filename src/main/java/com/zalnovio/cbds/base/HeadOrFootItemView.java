/*
 * Adds a type parameter to CustomHeadOrFootView. Each constructor passes straight through, so the
 * annotated layout is still inflated there.
 */
package com.zalnovio.cbds.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带数据类型的头部/底部布局
 */
public abstract class HeadOrFootItemView<T> extends CustomHeadOrFootView {

    public HeadOrFootItemView(Context context) {
        super(context);
    }

    public HeadOrFootItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadOrFootItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
