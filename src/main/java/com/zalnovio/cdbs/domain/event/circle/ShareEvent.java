package com.zalnovio.cdbs.domain.event.circle;

import com.zalnovio.cdbs.domain.event.BaseEvent;

/**
 * 转发事件: the share count of post id is now num. Lists update the matching row.
 */
public class ShareEvent extends BaseEvent {

    private long id;
    private int num;

    private ShareEvent(long id, int num) {
        this.id = id;
        this.num = num;
    }

    public static void postshareNum(long id, int num) {
        new ShareEvent(id, num).post();
    }

    public long getId() {
        return id;
    }

    public int getNum() {
        return num;
    }
}
