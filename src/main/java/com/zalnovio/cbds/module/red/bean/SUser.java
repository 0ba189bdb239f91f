/*
 * Holds one shop customer for a selectable list: id, name, phone, type, avatar, labels and the
 * on-screen check mark. It has only plain fields. userId is a long, while PushRedRequest's userIds
 * are strings, so the id must be turned into text before it goes into a push request.
 */
package com.zalnovio.cbds.module.red.bean;

import java.util.List;

/**
 * One customer of the shop in the user picker. isChecked is the selection on screen.
 */
public class SUser {

    private long userId;
    private String nickName;
    private String mobile;
    private String userType;
    private String headImage;
    /**
     * The labels list is stored by reference exactly as given.
     */
    private List<String> labs;
    /**
     * Starts false for each new object and changes only through setChecked, so a fresh list shows
     * nobody checked.
     */
    private boolean isChecked;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public List<String> getLabs() {
        return labs;
    }

    public void setLabs(List<String> labs) {
        this.labs = labs;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
