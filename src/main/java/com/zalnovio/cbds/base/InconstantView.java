package com.zalnovio.cbds.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.EnumMap;
import java.util.Map;

/**
 * 多状态布局：内容、空数据、无网络、加载中，同一时间只显示其中一个。
 * 布局文件中写在 InconstantView 里的子 View 就是内容（只有一个子 View 时即为它）。
 */
public class InconstantView extends FrameLayout {

    public enum Type {
        CONTENT, EMPTY_STATE, NO_CONNECT, LOADING
    }

    private final Map<Type, View> bodies = new EnumMap<>(Type.class);
    private Type type;

    public InconstantView(Context context) {
        this(context, null);
    }

    public InconstantView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InconstantView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A single child written in the layout file becomes the content, shown at first.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 1 && !bodies.containsKey(Type.CONTENT)) {
            bodies.put(Type.CONTENT, getChildAt(0));
            type = Type.CONTENT;
        }
    }

    public View addContent(int layoutResId) {
        return addBody(Type.CONTENT, layoutResId);
    }

    public View addEmptyState(int layoutResId) {
        return addBody(Type.EMPTY_STATE, layoutResId);
    }

    public View addNoConnect(int layoutResId) {
        return addBody(Type.NO_CONNECT, layoutResId);
    }

    public View addLoading(int layoutResId) {
        return addBody(Type.LOADING, layoutResId);
    }

    /**
     * A second call for the same type replaces the view added before.
     */
    private View addBody(Type bodyType, int layoutResId) {
        View old = bodies.remove(bodyType);
        if (old != null) {
            removeView(old);
        }
        View view = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        view.setVisibility(bodyType == type ? VISIBLE : GONE);
        addView(view);
        bodies.put(bodyType, view);
        return view;
    }

    public View getContent() {
        return bodies.get(Type.CONTENT);
    }

    /**
     * Shows the view of the given type and hides the others. A type that was never added hides
     * every body.
     */
    public void setBodyTransform(Type bodyType) {
        type = bodyType;
        for (Map.Entry<Type, View> entry : bodies.entrySet()) {
            entry.getValue().setVisibility(entry.getKey() == bodyType ? VISIBLE : GONE);
        }
    }

    /**
     * The type last passed to setBodyTransform, or null before the first call.
     */
    public Type getBodyTransform() {
        return type;
    }
}
