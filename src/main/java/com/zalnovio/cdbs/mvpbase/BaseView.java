package com.zalnovio.cdbs.mvpbase;

import android.content.Context;

import com.zalnovio.cdbs.rxretrofit.interfaces.IBaseApiAction;

/**
 * @Description: MVP 中 View 层的基础接口，Activity / Fragment 实现它
 */
public interface BaseView extends IBaseApiAction {

    Context getContext();

    void showLoading(String msg);

    void showLoading(int stringRes);

    void showToast(int stringRes);

    /**
     * Free-form call from a presenter to its view; the meaning of param and result is up to the
     * pair.
     */
    Object customFunctionCall(Object param);
}
