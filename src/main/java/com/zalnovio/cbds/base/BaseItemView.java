package com.zalnovio.cbds.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zalnovio.cbds.annotation.LayoutResId;

import java.lang.reflect.Field;

/**
 * 列表条目布局
 * 子类用 @LayoutResId 指定布局，构造时加载到 itemView
 */
public abstract class BaseItemView<DATA> extends FrameLayout {

    /**
     * The layout named by the subclass's @LayoutResId, already added to this view; null when the
     * subclass carries no annotation.
     */
    protected View itemView;

    public BaseItemView(Context context) {
        this(context, null);
    }

    public BaseItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutResId layout = getClass().getAnnotation(LayoutResId.class);
        if (layout != null) {
            itemView = LayoutInflater.from(context).inflate(layout.value(), this, false);
            addView(itemView);
        }
    }

    /**
     * Hands the owning adapter to the row. A row keeps it in its own field named adapter (the
     * Kotlin rows declare lateinit var adapter of their adapter's type); that field is filled here
     * when its type accepts the given adapter.
     */
    public void setAdapter(BaseAdapter<?> adapter) {
        for (Class<?> c = getClass(); c != BaseItemView.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("adapter");
                if (field.getType().isInstance(adapter)) {
                    field.setAccessible(true);
                    field.set(this, adapter);
                    return;
                }
            } catch (NoSuchFieldException ignored) {
                // Not declared on this class; look at its superclass.
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * 绑定数据
     */
    protected abstract void bindData(DATA data, int position);
}
