package com.zalnovio.cdbs.mvpbase.loadmore.mvp;

import com.zalnovio.cdbs.mvpbase.BaseView;

import java.util.List;

/**
 * @Description: 分页列表的 MVP 契约：View 接收第一页（刷新）和后续页（加载更多）的结果
 */
public interface LoadMoreContract {

    interface View<T> extends BaseView {

        /**
         * Loads the list again from its first page.
         */
        void refresh();

        /**
         * The first page arrived; hasMore tells whether a next page may exist.
         */
        void refreshSucceed(List<T> items, boolean hasMore);

        void refreshFailed();

        /**
         * A next page arrived; its items follow the ones already shown.
         */
        void loadMoreSucceed(List<T> items, boolean hasMore);

        void loadMoreFailed();
    }
}
