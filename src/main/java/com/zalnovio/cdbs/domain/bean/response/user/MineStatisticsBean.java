package com.zalnovio.cdbs.domain.bean.response.user;

import java.math.BigDecimal;

/**
 * Pending (future) earnings: total, yesterday, this month and last month.
 */
public class MineStatisticsBean {

    /**
     * BigDecimal keeps decimal amounts exact. Each is null when absent. Compare amounts with
     * compareTo, because equals also compares scale: 1.0 is not equal to 1.00.
     */
    private BigDecimal totalFutureAmount;
    private BigDecimal yesterdayFutureAmount;
    /**
     * The odd spelling must match the JSON key exactly, or fastjson leaves the field null.
     */
    private BigDecimal currenMouthFutureAmount;
    private BigDecimal preMouthFutureAmount;

    public BigDecimal getTotalFutureAmount() {
        return totalFutureAmount;
    }

    public void setTotalFutureAmount(BigDecimal totalFutureAmount) {
        this.totalFutureAmount = totalFutureAmount;
    }

    public BigDecimal getYesterdayFutureAmount() {
        return yesterdayFutureAmount;
    }

    public void setYesterdayFutureAmount(BigDecimal yesterdayFutureAmount) {
        this.yesterdayFutureAmount = yesterdayFutureAmount;
    }

    public BigDecimal getCurrenMouthFutureAmount() {
        return currenMouthFutureAmount;
    }

    public void setCurrenMouthFutureAmount(BigDecimal currenMouthFutureAmount) {
        this.currenMouthFutureAmount = currenMouthFutureAmount;
    }

    public BigDecimal getPreMouthFutureAmount() {
        return preMouthFutureAmount;
    }

    public void setPreMouthFutureAmount(BigDecimal preMouthFutureAmount) {
        this.preMouthFutureAmount = preMouthFutureAmount;
    }
}
