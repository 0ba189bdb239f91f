/*
 * Holds a two-level bill list: an outer list of groups, each with a heading string and its own
 * inner list of entries. A display walks the groups in order and, inside each, the entries. The
 * class keeps whatever order the data had and does no sorting, totalling or grouping itself.
 */
package com.zalnovio.cdbs.domain.bean.response.bill;

import java.util.List;

/**
 * Bill entries grouped under a heading each (e.g. a month).
 */
public class BillListResponse {

    /**
     * ListBeanX is the group level and ListBean the entry level; either list may be null when
     * absent.
     */
    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public static class ListBeanX {

        /**
         * The group heading.
         */
        private String time;
        private List<ListBean> list;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One bill entry: type 0 is money out, anything else money in; time in milliseconds.
         */
        public static class ListBean {

            private String title;
            private int type;
            /**
             * The direction of the flow comes from type, not from this value. For example, type 0
             * with amount 12.5 is 12.5 out, and type 1 with 12.5 is 12.5 in.
             */
            private double amount;
            private long time;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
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
