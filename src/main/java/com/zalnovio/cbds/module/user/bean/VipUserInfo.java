package com.zalnovio.cbds.module.user.bean;

/**
 * What the shop already knows of the user, to prefill the claim form. userSex "1" is male.
 */
public class VipUserInfo {

    private String userNickName;
    private String userPhone;
    private String userSex;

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

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }
}
