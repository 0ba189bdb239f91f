/*
 * Declares a presenter call that fetches circle update data and a view callback,
 * CircleUpgradeData, that receives it.
 */
package com.zalnovio.cbds.module.circle.mvp;

import com.zalnovio.cdbs.domain.bean.response.circle.CircleUpgrade;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface CircleUpgradeContract {

    interface View extends BaseView {

        /**
         * Receives the CircleUpgrade object the presenter obtains.
         */
        void CircleUpgradeData(CircleUpgrade circleUpgrade);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 获取朋友圈更新数据
         */
        public abstract void getCircleUpgradeData();
    }
}
