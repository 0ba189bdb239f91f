/*
 * Contract for the create circle screen. The presenter uploads an image and then creates a circle
 * from a name, city and avatar value.
 */
package com.zalnovio.cbds.module.circle.mvp;

import com.zalnovio.cdbs.domain.bean.response.location.City;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface CircleCreateContract {

    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void upload(String path);

        /**
         * Meant to run after upload; the implementation checks upload state before sending
         * anything.
         */
        public abstract void create(String name, City city, String avatar);
    }

}
