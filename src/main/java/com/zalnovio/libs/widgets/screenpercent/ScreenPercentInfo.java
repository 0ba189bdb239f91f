/*
 * Plain holder of the resolved pixel values, filled by ScreenPercentHelper; 0 in any field means
 * not set.
 */
package com.zalnovio.libs.widgets.screenpercent;

/**
 * desc   : 存储百分比
 */
public class ScreenPercentInfo {
    public float width;
    public float height;

    public float textSize;

    public float marginTop;
    public float marginLeft;
    public float marginRight;
    public float marginBottom;

    public float paddingTop;
    public float paddingLeft;
    public float paddingRight;
    public float paddingBottom;
}
