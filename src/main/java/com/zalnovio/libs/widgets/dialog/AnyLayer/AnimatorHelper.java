/*
 * Builds scale-and-fade animators around a pivot given as fractions of a view's size. Both public
 * methods share zoom: zooming in grows from nothing while fading in, and zooming out reverses
 * that. The pivot is taken from the view's current width and height.
 */
package com.zalnovio.libs.widgets.dialog.AnyLayer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Content animators. The pivot is given as fractions of the view's size (1f, 0f = top right).
 */
public class AnimatorHelper {

    private static final long DURATION = 200;

    public static Animator createDelayedZoomInAnim(View target, float centerPercentX, float centerPercentY) {
        return zoom(target, centerPercentX, centerPercentY, 0f, 1f);
    }

    public static Animator createDelayedZoomOutAnim(View target, float centerPercentX, float centerPercentY) {
        return zoom(target, centerPercentX, centerPercentY, 1f, 0f);
    }

    private static Animator zoom(View target, float px, float py, float from, float to) {
        // A 300x200 view with 1f, 0f gets the pivot (300, 0); before layout both sizes are 0,
        // which puts the pivot at the top left.
        target.setPivotX(target.getWidth() * px);
        target.setPivotY(target.getHeight() * py);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(target, View.SCALE_X, from, to),
                ObjectAnimator.ofFloat(target, View.SCALE_Y, from, to),
                ObjectAnimator.ofFloat(target, View.ALPHA, from, to));
        set.setDuration(DURATION);
        return set;
    }
}
