/* Stand-in for the ImagePicker (com.ypx.imagepicker, not served) UI presenter type. The stand-in
 * picker draws no UI, so the presenter (the app's WeChatPresenter) is only passed along. */
package com.ypx.imagepicker.presenter;

public interface IPickerPresenter {
}
