/*
 * Lets any event subclass publish itself on the default EventBus instance by calling post().
 */
package com.zalnovio.cdbs.domain.event;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseEvent {
    public void post() {
        EventBus.getDefault().post(this);
    }
}
