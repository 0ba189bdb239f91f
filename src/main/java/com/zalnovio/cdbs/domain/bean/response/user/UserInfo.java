/*
 * Holds the user's identity, balance and Alipay binding, and can pass between Android components
 * as a Parcelable. Parceling goes through fastjson: writeToParcel writes the whole bean as one
 * JSON string, and CREATOR parses that string back into a new UserInfo. The fields that survive a
 * parcel are therefore the ones fastjson reads and writes through the getters and setters, not a
 * hand-kept list.
 */
package com.zalnovio.cdbs.domain.bean.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

/**
 * The logged-in (or listed) user. Cached as JSON by UserCacheUtil; uuid is sent as a header.
 */
public class UserInfo implements Parcelable {

    private long id;
    private String uuid;
    private String nickName;
    private String headImage;
    private String mobile;
    /**
     * 3 marks a circle owner.
     */
    private int userType;
    private double balance;
    private boolean bindAliPay;
    private String inviteCode;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public boolean isBindAliPay() {
        return bindAliPay;
    }

    public void setBindAliPay(boolean bindAliPay) {
        this.bindAliPay = bindAliPay;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Parcels the bean as its JSON form; CREATOR reads it back the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field is carried as soon as it has a getter and setter; there is no field-by-field
        // write order that must match the reader.
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            // Reads the single string written by writeToParcel and rebuilds the bean through its
            // implicit no-argument constructor and setters.
            return JSON.parseObject(in.readString(), UserInfo.class);
        }

        @Override
        public UserInfo[] newArray(int size) {
            // An array of nulls, as Parcelable array unparceling requires.
            return new UserInfo[size];
        }
    };
}
