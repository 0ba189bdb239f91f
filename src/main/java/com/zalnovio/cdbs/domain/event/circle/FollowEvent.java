package com.zalnovio.cdbs.domain.event.circle;

import com.zalnovio.cdbs.domain.event.BaseEvent;

/**
 * 关注事件: a circle was followed or unfollowed and now has num followers. Receivers reload.
 */
public class FollowEvent extends BaseEvent {

    private int num;

    private FollowEvent(int num) {
        this.num = num;
    }

    public static void postnumWith(int num) {
        new FollowEvent(num).post();
    }

    public int getNum() {
        return num;
    }
}
