/*
 * Records one draw as the drawing user's UserInfo, a long timestamp in milliseconds and a double
 * amount. time and amount default to 0 when unset, and userVo may be null.
 */
package com.zalnovio.cdbs.domain.bean.response.map;

import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;

/**
 * One draw of a red packet: who, when (ms) and how much.
 */
public class HistoryRedListBean {

    private UserInfo userVo;
    private long time;
    private double amount;

    public UserInfo getUserVo() {
        return userVo;
    }

    public void setUserVo(UserInfo userVo) {
        this.userVo = userVo;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
