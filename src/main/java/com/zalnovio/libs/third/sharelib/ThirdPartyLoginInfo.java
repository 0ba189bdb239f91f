/*
 * Mutable holder for the ten strings a third-party login returns, which can be written into and
 * rebuilt from a Parcel. writeToParcel and the Parcel constructor must list the fields in the same
 * order, since a Parcel is read back by position. CREATOR is the entry point Android uses to
 * rebuild it. Five fields have getters; the other five have setters only.
 */
package com.zalnovio.libs.third.sharelib;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Account data a third-party login (WeChat, Taobao) hands back: profile, open id and tokens.
 * Parcelable so it can travel to the bind screen in an Intent.
 */
public class ThirdPartyLoginInfo implements Parcelable {

    private String name;
    private String iconUrl;
    private String openId;
    private String accessToken;
    private String userId;
    private String openSid;
    private String havanaSsoToken;
    private String topAuthCode;
    private String topExpireTime;
    private String ssoToken;

    /**
     * Empty instance for the login code to fill through setters; unset fields stay null and are
     * parceled as null strings.
     */
    public ThirdPartyLoginInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding or reordering a field needs the same
     * change in both, or later fields get shifted values.
     */
    protected ThirdPartyLoginInfo(Parcel in) {
        this.name = in.readString();
        this.iconUrl = in.readString();
        this.openId = in.readString();
        this.accessToken = in.readString();
        this.userId = in.readString();
        this.openSid = in.readString();
        this.havanaSsoToken = in.readString();
        this.topAuthCode = in.readString();
        this.topExpireTime = in.readString();
        this.ssoToken = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.iconUrl);
        dest.writeString(this.openId);
        dest.writeString(this.accessToken);
        dest.writeString(this.userId);
        dest.writeString(this.openSid);
        dest.writeString(this.havanaSsoToken);
        dest.writeString(this.topAuthCode);
        dest.writeString(this.topExpireTime);
        dest.writeString(this.ssoToken);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags.
        return 0;
    }

    /**
     * Required by Parcelable; newArray lets arrays of this type be unparceled.
     */
    public static final Parcelable.Creator<ThirdPartyLoginInfo> CREATOR = new Parcelable.Creator<ThirdPartyLoginInfo>() {
        @Override
        public ThirdPartyLoginInfo createFromParcel(Parcel source) {
            return new ThirdPartyLoginInfo(source);
        }

        @Override
        public ThirdPartyLoginInfo[] newArray(int size) {
            return new ThirdPartyLoginInfo[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOpenSid(String openSid) {
        this.openSid = openSid;
    }

    public void setHavanaSsoToken(String havanaSsoToken) {
        this.havanaSsoToken = havanaSsoToken;
    }

    public void setTopAuthCode(String topAuthCode) {
        this.topAuthCode = topAuthCode;
    }

    public void setTopExpireTime(String topExpireTime) {
        this.topExpireTime = topExpireTime;
    }

    public void setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }
}
