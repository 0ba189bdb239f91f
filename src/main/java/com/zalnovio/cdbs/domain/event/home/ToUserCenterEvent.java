/*
 * Event with no data that is Parcelable, so an instance can be written to and rebuilt from a
 * Parcel; writing puts nothing in and reading takes nothing out.
 */
package com.zalnovio.cdbs.domain.event.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnovio.cdbs.domain.event.BaseEvent;
import com.zalnovio.cdbs.domain.event.IInterceptEvent;

/**
 * 切换到个人中心的事件, 未登录时作为登录后的待办事件保留
 *
 */
public class ToUserCenterEvent extends BaseEvent implements IInterceptEvent {
    public ToUserCenterEvent() {
    }

    /**
     * Reads nothing to match writeToParcel; any field added later must be read here in the order
     * it is written.
     */
    protected ToUserCenterEvent(Parcel in) {
    }

    public static final Parcelable.Creator<ToUserCenterEvent> CREATOR = new Parcelable.Creator<ToUserCenterEvent>() {
        @Override
        public ToUserCenterEvent createFromParcel(Parcel source) {
            return new ToUserCenterEvent(source);
        }

        @Override
        public ToUserCenterEvent[] newArray(int size) {
            return new ToUserCenterEvent[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
