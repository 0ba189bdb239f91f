package com.zalnovio.cdbs.mvpbase;

/**
 * @Description: MVP 中 Presenter 层的基类，持有它的 View
 */
public abstract class BasePresenter<V extends BaseView> {

    protected V mView;

    public BasePresenter(V view) {
        mView = view;
    }
}
