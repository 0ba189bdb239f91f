package com.zalnovio.cdbs.domain.event.login;

import com.zalnovio.cdbs.domain.event.BaseEvent;

/**
 * 退出登录后 的事件. target is the flag UserCacheUtil.logOut was called with.
 */
public class LogOutEvent extends BaseEvent {

    private final boolean target;

    public LogOutEvent(boolean target) {
        this.target = target;
    }

    public boolean isTarget() {
        return target;
    }
}
