/*
 * Pairs two counters of the same shape, one for circles and one for shops, each holding four
 * period figures as text.
 */
package com.zalnovio.cbds.module.statistics.bean;

/**
 * Statistics of one salesman: circles (VIPs) and shops he brought in, per period.
 */
public class SalesmanDetail {

    /**
     * Either counter is null until it is set, so check it before reading its periods.
     */
    private CountBean circle;
    private CountBean shop;

    public CountBean getCircle() {
        return circle;
    }

    public void setCircle(CountBean circle) {
        this.circle = circle;
    }

    public CountBean getShop() {
        return shop;
    }

    public void setShop(CountBean shop) {
        this.shop = shop;
    }

    /**
     * Four independent strings: total is not computed from today, yesterday and currentMouth, and
     * each one needs parsing before any arithmetic.
     */
    public static class CountBean {

        private String today;
        private String yesterday;
        private String currentMouth;
        private String total;

        public String getToday() {
            return today;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public String getYesterday() {
            return yesterday;
        }

        public void setYesterday(String yesterday) {
            this.yesterday = yesterday;
        }

        public String getCurrentMouth() {
            return currentMouth;
        }

        public void setCurrentMouth(String currentMouth) {
            this.currentMouth = currentMouth;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
