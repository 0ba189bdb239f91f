package com.zalnovio.cdbs.domain.bean.response.user;

/**
 * Master data of the app user; userType 3 is a circle owner.
 */
public class AppMasterInfo {

    private int userType;

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
