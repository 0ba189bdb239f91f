/*
 * Mutable response holder that groups a UserInfo, an OwnerCircle and a StatisticalInfo into one
 * object. Each field stays null until its setter runs, and each accessor pair only stores or
 * returns the reference it is given.
 */
package com.zalnovio.cdbs.domain.bean.response.circle;

import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;

public class CircleInfo {

    private UserInfo userInfo;
    private OwnerCircle circle;
    private StatisticalInfo statisticalInfo;

    public OwnerCircle getCircle() {
        return circle;
    }

    public void setCircle(OwnerCircle circle) {
        this.circle = circle;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public StatisticalInfo getStatisticalInfo() {
        return statisticalInfo;
    }

    public void setStatisticalInfo(StatisticalInfo statisticalInfo) {
        this.statisticalInfo = statisticalInfo;
    }

}
