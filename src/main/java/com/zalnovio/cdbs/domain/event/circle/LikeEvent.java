package com.zalnovio.cdbs.domain.event.circle;

import com.zalnovio.cdbs.domain.event.BaseEvent;

/**
 * 点赞事件: post id now has num likes, and like tells whether the user likes it.
 */
public class LikeEvent extends BaseEvent {

    private long id;
    private int num;
    private boolean like;

    private LikeEvent(long id, int num, boolean like) {
        this.id = id;
        this.num = num;
        this.like = like;
    }

    public static void postLikeWith(long id, int num, boolean like) {
        new LikeEvent(id, num, like).post();
    }

    public long getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public boolean isLike() {
        return like;
    }
}
