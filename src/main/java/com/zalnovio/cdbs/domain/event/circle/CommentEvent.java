package com.zalnovio.cdbs.domain.event.circle;

import com.zalnovio.cdbs.domain.event.BaseEvent;

/**
 * 评论事件: the comment count of post id is now num. Lists update the matching row.
 */
public class CommentEvent extends BaseEvent {

    private long id;
    private int num;

    private CommentEvent(long id, int num) {
        this.id = id;
        this.num = num;
    }

    public static void postCommentWith(long id, int num) {
        new CommentEvent(id, num).post();
    }

    public long getId() {
        return id;
    }

    public int getNum() {
        return num;
    }
}
