/*
 * Builds rectangle GradientDrawables filled with one color and given per-corner radii. The second
 * method packs its eight arguments into the array form and delegates to the first.
 */
package com.zalnovio.cbds.utils.comm;

import android.graphics.drawable.GradientDrawable;

/**
 * 纯色圆角背景
 */
public class DrawableUtil {

    private DrawableUtil() {
    }

    /**
     * @param radii 8 个圆角半径(px)，依次为左上、右上、右下、左下，每角 x、y 各一个
     */
    public static GradientDrawable setShapeColor(int color, float[] radii) {
        // A new drawable is made on each call, so changing one view's background never affects
        // another.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadii(radii);
        return drawable;
    }

    public static GradientDrawable setShapeColor(int color, float topLeftX, float topLeftY,
                                                 float topRightX, float topRightY,
                                                 float bottomRightX, float bottomRightY,
                                                 float bottomLeftX, float bottomLeftY) {
        return setShapeColor(color, new float[]{topLeftX, topLeftY, topRightX, topRightY,
                bottomRightX, bottomRightY, bottomLeftX, bottomLeftY});
    }
}
