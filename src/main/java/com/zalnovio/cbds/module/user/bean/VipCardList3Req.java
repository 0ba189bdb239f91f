/*
 * Holds the user details sent with a member-card claim: nickname, phone, a sex code and a birth
 * date as text.
 */
package com.zalnovio.cbds.module.user.bean;

/**
 * Body of a member-card claim. userSex 1 is male, 2 female.
 */
public class VipCardList3Req {

    private String userNickName;
    private String userPhone;
    /**
     * This is an int here, while VipUserInfo keeps sex as a String, so the value needs converting
     * between the two.
     */
    private int userSex;
    /**
     * The birth date is free text; no format is checked in this class.
     */
    private String userBirthDate;

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public String getUserBirthDate() {
        return userBirthDate;
    }

    public void setUserBirthDate(String userBirthDate) {
        this.userBirthDate = userBirthDate;
    }
}
