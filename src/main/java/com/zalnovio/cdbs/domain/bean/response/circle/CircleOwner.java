/*
 * Pairs an owner's avatar address with a separate StatisticalInfo bean of counters; that bean
 * stays null unless it is set, while the avatar is a plain string.
 */
package com.zalnovio.cdbs.domain.bean.response.circle;

/**
 * A circle owner's home: avatar and counters.
 */
public class CircleOwner {

    private String headImage;
    private StatisticalInfo statisticalInfo;

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public StatisticalInfo getStatisticalInfo() {
        return statisticalInfo;
    }

    public void setStatisticalInfo(StatisticalInfo statisticalInfo) {
        this.statisticalInfo = statisticalInfo;
    }
}
