/*
 * Defaults for a text effect that fades from alpha 1 to 0 while its y offset moves from 0 to
 * DISTANCE.
 */
package com.zalnovio.libs.widgets.goodview;

import android.graphics.Color;

public interface IGoodView {

    String TEXT = "";
    int TEXT_SIZE = 16;
    int TEXT_COLOR = Color.BLACK;
    int DURATION = 800;
    int DISTANCE = 60;
    float FROM_ALPHA = 1.0f;
    float TO_ALPHA = 0.0f;
    int FROM_Y_DELTA = 0;
    int TO_Y_DELTA = DISTANCE;

}
