/*
 * MVP pair for the invite list screen: the presenter loads the first page, loads more after a
 * given last id, searches by keyword and fetches invite statistics. Each result reaches the view
 * through its own callback.
 */
package com.zalnovio.cbds.module.me.mvp;

import com.zalnovio.cdbs.domain.bean.response.user.InviteInfo;
import com.zalnovio.cdbs.domain.bean.response.user.MineInviteList;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface MyInviteContract {

    interface View extends BaseView {
        void getInviteListSuccses(MineInviteList bean);

        void getInviteListLoadMore(MineInviteList bean);

        void SearchInviteListSuccses(MineInviteList bean);

        void getInviteInfoSuccses(InviteInfo bean);

    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void getInviteList();

        public abstract void search(String keyword);

        /**
         * Paging here is keyed by the last id seen rather than by a page number.
         */
        public abstract void getInviteListLoadMore(String lastId);

        public abstract void getInviteStatistics();

    }

}
