/*
 * MVP pair for the main me screen: the presenter's requestUserInfo loads the user's info, and the
 * view receives it as a MineInfo through setMineInfo.
 */
package com.zalnovio.cbds.module.me.mvp;

import com.zalnovio.cdbs.domain.bean.response.user.MineInfo;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface MeContract {

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void requestUserInfo();

    }

    interface View extends BaseView {

        void setMineInfo(MineInfo mineInfo);

    }

}
