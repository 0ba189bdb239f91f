/*
 * Models a partner's commission record in two parts: a statistic with totals held as strings, and
 * a circle owner list whose entries carry the invited user, price, commission and time as numbers.
 * The outer getters return the nested objects directly. A part missing from the data leaves that
 * getter null, so callers must check before reading totals or iterating the list.
 */
package com.zalnovio.cdbs.domain.bean.response.agent;

import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;

import java.util.List;

/**
 * A partner's commission record: totals and the circle owners invited.
 */
public class AgentInviteBean {

    private StatisticBean statistic;
    private CircleOwnerBean circleOwner;

    public StatisticBean getStatistic() {
        return statistic;
    }

    public void setStatistic(StatisticBean statistic) {
        this.statistic = statistic;
    }

    public CircleOwnerBean getCircleOwner() {
        return circleOwner;
    }

    public void setCircleOwner(CircleOwnerBean circleOwner) {
        this.circleOwner = circleOwner;
    }

    public static class StatisticBean {

        /**
         * The totals stay strings as received, while each list entry's numbers are doubles; the
         * class does not recompute the totals from the list.
         */
        private String totalNumber;
        private String totalCommission;

        public String getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(String totalNumber) {
            this.totalNumber = totalNumber;
        }

        public String getTotalCommission() {
            return totalCommission;
        }

        public void setTotalCommission(String totalCommission) {
            this.totalCommission = totalCommission;
        }
    }

    public static class CircleOwnerBean {

        /**
         * Returned by reference. It may be null when absent, or empty, and callers should handle
         * both.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One invited circle owner: who, what was paid, the commission earned and when (ms).
         */
        public static class ListBean {

            private UserInfo user;
            /**
             * Held as a double, so sums over many entries may carry binary rounding; format the
             * value before display.
             */
            private double transactionPrice;
            private double commission;
            private long time;

            public UserInfo getUser() {
                return user;
            }

            public void setUser(UserInfo user) {
                this.user = user;
            }

            public double getTransactionPrice() {
                return transactionPrice;
            }

            public void setTransactionPrice(double transactionPrice) {
                this.transactionPrice = transactionPrice;
            }

            public double getCommission() {
                return commission;
            }

            public void setCommission(double commission) {
                this.commission = commission;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
