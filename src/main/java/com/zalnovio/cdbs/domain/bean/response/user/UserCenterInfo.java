/*
 * Mutable bean for profile editing, with one getter and setter per field and no logic of its own.
 */
package com.zalnovio.cdbs.domain.bean.response.user;

/**
 * The editable profile. sex: 1 male, 0 female.
 */
public class UserCenterInfo {

    private String headImage;
    private String nickName;
    /**
     * birthday is kept as text rather than a Date, and nothing here checks its format.
     */
    private String birthday;
    /**
     * sex is the numeric code and sexStr a separate text field; nothing here keeps the two in
     * step, so set both when changing either.
     */
    private int sex;
    private String sexStr;
    private String inviteCode;

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSexStr() {
        return sexStr;
    }

    public void setSexStr(String sexStr) {
        this.sexStr = sexStr;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
