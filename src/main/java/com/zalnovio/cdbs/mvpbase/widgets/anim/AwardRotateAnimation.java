/*
 * Flips a view once about its vertical centre axis over 500 ms at constant speed. Each frame, a
 * Camera builds the 3D rotation matrix.
 */
package com.zalnovio.cdbs.mvpbase.widgets.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * “开”红包按钮的翻转动画：绕自身中心的竖直轴转一圈
 */
public class AwardRotateAnimation extends Animation {

    private final Camera mCamera = new Camera();
    private float mCenterX;
    private float mCenterY;

    public AwardRotateAnimation() {
        setDuration(500);
        setInterpolator(new LinearInterpolator());
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The centre is in the view's own coordinates, taken from its size when the animation is
        // set up.
        mCenterX = width / 2f;
        mCenterY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        mCamera.save();
        mCamera.rotateY(360 * interpolatedTime);
        mCamera.getMatrix(matrix);
        mCamera.restore();
        // Camera rotates about the origin, so the view is shifted to put its centre at the origin
        // before the rotation and shifted back afterwards. At interpolatedTime 0.5, for example,
        // the view is at 180 degrees.
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postTranslate(mCenterX, mCenterY);
    }
}
