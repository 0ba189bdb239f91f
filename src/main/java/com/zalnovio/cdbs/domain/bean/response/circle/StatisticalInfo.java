/*
 * Holds three int counters of a circle owner (likes, follows, circles) and is read through
 * CircleOwner.getStatisticalInfo; each counter is 0 when unset, and an int caps it at 2147483647.
 */
package com.zalnovio.cdbs.domain.bean.response.circle;

/**
 * Counters of a circle owner.
 */
public class StatisticalInfo {

    private int likeNumber;
    private int followNumber;
    private int circleNumber;

    public int getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    public int getFollowNumber() {
        return followNumber;
    }

    public void setFollowNumber(int followNumber) {
        this.followNumber = followNumber;
    }

    public int getCircleNumber() {
        return circleNumber;
    }

    public void setCircleNumber(int circleNumber) {
        this.circleNumber = circleNumber;
    }
}
