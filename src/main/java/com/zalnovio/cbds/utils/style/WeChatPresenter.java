package com.zalnovio.cbds.utils.style;

import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * 图片选择器的微信样式 presenter，交给 ImagePicker 的 withMulti / preview
 */
public class WeChatPresenter implements IPickerPresenter {
}
