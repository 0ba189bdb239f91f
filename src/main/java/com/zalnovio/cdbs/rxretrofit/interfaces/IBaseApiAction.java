/*
 * Callbacks a screen supplies to request code: showing a toast, showing and hiding a loading
 * indicator, and a transformer that binds a stream to the screen's lifecycle.
 */
package com.zalnovio.cdbs.rxretrofit.interfaces;

import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * @Description: 接口基类，后期根据项目实际进行抽取
 */
public interface IBaseApiAction {

    void showToast(String msg);

    void showLoading();

    void dismissLoading();

    /**
     * @Description: 绑定生命周期
     */
    <T> LifecycleTransformer<T> getLifecycleTransformer();
}
