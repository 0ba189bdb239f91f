/*
 * Pairs a paged list view of HistoryRedListBean items with a presenter that also fetches share
 * data, which the view receives through requestRedShare.
 */
package com.zalnovio.cbds.module.map.mvp;

import com.zalnovio.cdbs.domain.bean.request.map.HistoryRedListReq;
import com.zalnovio.cdbs.domain.bean.response.map.HistoryRedListBean;
import com.zalnovio.cdbs.domain.bean.response.map.RedShareBean;
import com.zalnovio.cdbs.mvpbase.loadmore.mvp.LoadMoreContract;
import com.zalnovio.libs.loadmore.mvp.PageLoadMorePresenter;

public interface HistoryListContract  {
    interface View  extends LoadMoreContract.View<HistoryRedListBean> {
        void requestRedShare(RedShareBean bean);
    }

    /**
     * The last two type arguments are both HistoryRedListBean, which lets an implementation return
     * each loaded item unchanged from castDataToDest.
     */
    abstract class Presenter extends PageLoadMorePresenter<View, HistoryRedListReq, HistoryRedListBean, HistoryRedListBean> {
        public Presenter(View rootView) {
            super(rootView);
        }
        public abstract void getRedShare();
    }
}
