/*
 * ViewFlipper that cycles through supplied views as a vertical ticker. Each incoming view slides
 * up from one full height below while the outgoing one slides up one full height out, optionally
 * fading as well. The interval, duration and fade come from the MarqueeViewUp attributes, with
 * 3000 ms defaults and fading on. setViews replaces the children, attaches click handlers that
 * report each item's position, and starts flipping; the item listener may be set before or after,
 * since it is read at click time.
 */
package com.zalnovio.cbds.ui.wedgit;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.zalnovio.cbds.R;

import java.util.List;

public class VerticalMarqueeView extends ViewFlipper {

    public VerticalMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private OnItemClickListener onItemClickListener;
    private boolean isSetAlphaAnim = true;// 是否淡入淡出
    private int interval = 3000; // 间隔
    private int animDuration = 3000;//时间

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewUp, defStyleAttr, 0);
        // 属性下标：0 动画时长，1 间隔，2 是否淡入淡出
        isSetAlphaAnim = typedArray.getBoolean(2, isSetAlphaAnim);
        // Sets how long each view stays shown between automatic flips.
        interval = typedArray.getInteger(1, interval);
        animDuration = typedArray.getInteger(0, animDuration);
        typedArray.recycle();

        setFlipInterval(interval);

        AlphaAnimation in_alpha = new AlphaAnimation(0f, 1f);
        in_alpha.setDuration(animDuration);
        AlphaAnimation out_alpha = new AlphaAnimation(1f, 0f);
        out_alpha.setDuration(animDuration);

        // Y moves from 1 (one own height below) to 0, so the view enters from the bottom; the out
        // animation goes from 0 to -1, so the old view leaves at the top.
        TranslateAnimation in_translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f
        );
        TranslateAnimation out_translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f
        );
        in_translate.setDuration(animDuration);
        out_translate.setDuration(animDuration);

        // Passing false keeps each added animation's own interpolator instead of sharing the
        // set's.
        AnimationSet inAnimSet = new AnimationSet(false);
        inAnimSet.addAnimation(in_translate);
        AnimationSet outAnimSet = new AnimationSet(false);
        outAnimSet.addAnimation(out_translate);

        if (isSetAlphaAnim) {
            inAnimSet.addAnimation(in_alpha);
            outAnimSet.addAnimation(out_alpha);
        }

        setInAnimation(inAnimSet);
        setOutAnimation(outAnimSet);
    }

    /**
     * 设置显示View
     *
     * @param views
     */
    public void setViews(final List<View> views) {
        // A null or empty list leaves the current views and flipping unchanged.
        if (views == null || views.size() == 0) return;

        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            // Captured once per iteration so that each listener reports its own index.
            final int position = i;//这个方法获取View的位置
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, views.get(position));
                    }
                }
            });
            // Each view must not already have a parent, since addView throws for a view attached
            // elsewhere.
            addView(views.get(i));
        }
        // Begins automatic flipping at the configured interval.
        startFlipping();
    }

    /**
     * 设置监听
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
