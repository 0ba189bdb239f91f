/*
 * Holds the header of an owner's home: the owner's UserInfo, a StatisticVoBean with the four int
 * counters circleStateNum, followNum, fansNum and visitorNum, and the shop. Each counter is 0 when
 * unset, and the shop reuses the ShopBean nested in MechantNearBean.
 */
package com.zalnovio.cdbs.domain.bean.response.map;

import com.zalnovio.cdbs.domain.bean.response.merchant.MechantNearBean;
import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;

/**
 * A circle owner's home header: the owner, counters and shop.
 */
public class MainInfoBean {

    private UserInfo user;
    private StatisticVoBean statisticVo;
    /**
     * Because shop has the type MechantNearBean.ShopBean, any change to that nested type also
     * changes this header.
     */
    private MechantNearBean.ShopBean shop;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public StatisticVoBean getStatisticVo() {
        return statisticVo;
    }

    public void setStatisticVo(StatisticVoBean statisticVo) {
        this.statisticVo = statisticVo;
    }

    public MechantNearBean.ShopBean getShop() {
        return shop;
    }

    public void setShop(MechantNearBean.ShopBean shop) {
        this.shop = shop;
    }

    public static class StatisticVoBean {

        private int circleStateNum;
        private int followNum;
        private int fansNum;
        private int visitorNum;

        public int getCircleStateNum() {
            return circleStateNum;
        }

        public void setCircleStateNum(int circleStateNum) {
            this.circleStateNum = circleStateNum;
        }

        public int getFollowNum() {
            return followNum;
        }

        public void setFollowNum(int followNum) {
            this.followNum = followNum;
        }

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public int getVisitorNum() {
            return visitorNum;
        }

        public void setVisitorNum(int visitorNum) {
            this.visitorNum = visitorNum;
        }
    }
}
