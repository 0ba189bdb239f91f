/*
 * Declares the view and presenter pair for leader status, where the view receives a string saying
 * whether the user is a leader.
 */
package com.zalnovio.cbds.module.leader.mvp;

import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface LeaderContract {
    interface View extends BaseView {
        void IsLeader(String isLeader);
    }

    abstract class Presenter extends BasePresenter<LeaderContract.View> {
        public Presenter(LeaderContract.View view) {
            super(view);
        }
    }
}
