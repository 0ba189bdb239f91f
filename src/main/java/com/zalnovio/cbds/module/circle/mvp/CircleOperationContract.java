/*
 * Contract for one circle's detail screen. The paged list shows CircleComment entries unchanged.
 * The presenter also loads the detail, prepares and reports forwards, toggles likes, and posts
 * comments and replies. The view callbacks receive the results of those actions after the server
 * accepts them.
 */
package com.zalnovio.cbds.module.circle.mvp;

import com.zalnovio.cdbs.domain.bean.request.circle.OwnerCircleReq;
import com.zalnovio.cdbs.domain.bean.response.circle.Circle;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleComment;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleDetails;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleForward;
import com.zalnovio.cdbs.mvpbase.loadmore.mvp.LoadMoreContract;
import com.zalnovio.libs.loadmore.mvp.PageLoadMorePresenter;

public interface CircleOperationContract {

    /**
     * Besides the list, the view is told when detail or forward data arrives and when like,
     * comment-count and reply state must be redrawn.
     */
    interface View extends LoadMoreContract.View<CircleComment> {

        void getCircleDetail(CircleDetails circleDetails);

        void ForwardData(CircleForward circleForward);

        void circleCommentCountNotify();

        void circleLikeNotify(int position);

        void circleReplyNotify(int commentId, String comment, int i, int replyId);

    }

    /**
     * The fetched and shown types are both CircleComment, so no conversion between them is needed.
     */
    abstract class Presenter extends PageLoadMorePresenter<View, OwnerCircleReq, CircleComment, CircleComment> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 点赞
         *
         * @param position 列表索引
         */
        public abstract void like(Circle circle, int position);

        /**
         * 转发回调
         */
        public abstract void ForwardCallBack(int type,int num);

        /**
         * 转发准备
         */
        public abstract void ForwardData();

        /**
         * 获取详情
         */
        public abstract void getCircleDetail();

        /**
         * 发表评论
         */
        public abstract void toComment(String comment,int count);

        /**
         * 回复
         *
         * @param num 评论数
         */
        public abstract void toReplay(int commentId, String comment, int num, int type,int count);


    }
}
