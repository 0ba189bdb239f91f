/*
 * Carries a route path and its extras Bundle as a Parcelable event, so a pending jump can be saved
 * and restored along with other parcelable state. The Parcel constructor reads the path and then
 * the bundle, in the same order that writeToParcel writes them, so both must change together.
 */
package com.zalnovio.cdbs.domain.event;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A jump held back by the login gate: the route path and its extras, replayed by
 * Navigation.navigateToEvent once the user has logged in.
 */
public class InterceptJumpEvent extends BaseEvent implements IInterceptEvent {

    private String path;
    private Bundle bundle;

    public InterceptJumpEvent(String path, Bundle bundle) {
        this.path = path;
        this.bundle = bundle;
    }

    protected InterceptJumpEvent(Parcel in) {
        path = in.readString();
        // Uses this class's loader so that custom Parcelable values inside the Bundle can be
        // rebuilt.
        bundle = in.readBundle(getClass().getClassLoader());
    }

    public static final Parcelable.Creator<InterceptJumpEvent> CREATOR = new Parcelable.Creator<InterceptJumpEvent>() {
        @Override
        public InterceptJumpEvent createFromParcel(Parcel source) {
            return new InterceptJumpEvent(source);
        }

        @Override
        public InterceptJumpEvent[] newArray(int size) {
            return new InterceptJumpEvent[size];
        }
    };

    public String getPath() {
        return path;
    }

    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeBundle(bundle);
    }
}
