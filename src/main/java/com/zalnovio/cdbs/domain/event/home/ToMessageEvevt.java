/*
 * An event with no fields that also implements IInterceptEvent and the Parcelable methods. Because
 * it holds no state, writeToParcel writes nothing and the Parcel constructor reads nothing, so
 * CREATOR can rebuild an instance from any parcel.
 */
package com.zalnovio.cdbs.domain.event.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnovio.cdbs.domain.event.BaseEvent;
import com.zalnovio.cdbs.domain.event.IInterceptEvent;

/**
 * 事件拦截
 *
 */
public class ToMessageEvevt extends BaseEvent implements IInterceptEvent {
    public ToMessageEvevt() {
    }

    protected ToMessageEvevt(Parcel in) {
    }

    public static final Parcelable.Creator<ToMessageEvevt> CREATOR = new Parcelable.Creator<ToMessageEvevt>() {
        @Override
        public ToMessageEvevt createFromParcel(Parcel source) {
            return new ToMessageEvevt(source);
        }

        @Override
        public ToMessageEvevt[] newArray(int size) {
            return new ToMessageEvevt[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel contains no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
