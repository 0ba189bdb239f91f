/*
 * Contract for showing and hiding a loading dialog.
 */
package com.zalnovio.cbds.base;

public interface IBaseDialogEntity {

    /**
     * 显示加载对话框
     */
    void showDialog();

    /**
     * 隐藏加载对话框
     */
    void dismissDialog();
}
