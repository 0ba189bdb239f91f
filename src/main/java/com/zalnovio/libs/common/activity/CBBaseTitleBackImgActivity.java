package com.zalnovio.libs.common.activity;

/**
 * Screen with the common title bar (inflateBaseView, commonTvTitle) whose layout shows a header
 * image; the screen fills title and image itself, so nothing is added to CBBaseTitleBackActivity.
 */
public class CBBaseTitleBackImgActivity extends CBBaseTitleBackActivity {
}
