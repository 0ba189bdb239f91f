/*
 * Holds three groups of values: an AllBean and a TodayBean, which carry the same four long
 * counters, and a list of ReceiveBean entries. Each part is a plain field with a getter and
 * setter, so an unset part reads as null and an unset counter reads as 0.
 */
package com.zalnovio.cbds.module.store.bean;

import java.util.List;

public class PresentInfo2 {

    private AllBean all;
    private TodayBean today;
    /**
     * Returned and stored by reference, not copied; null until setReceive is called.
     */
    private List<ReceiveBean> receive;


    public AllBean getAll() {
        return all;
    }

    public void setAll(AllBean all) {
        this.all = all;
    }

    public TodayBean getToday() {
        return today;
    }

    public void setToday(TodayBean today) {
        this.today = today;
    }


    public List<ReceiveBean> getReceive() {
        return receive;
    }

    public void setReceive(List<ReceiveBean> receive) {
        this.receive = receive;
    }

    /**
     * Same four fields as TodayBean but a separate class, so an AllBean cannot be passed where a
     * TodayBean is expected.
     */
    public static class AllBean {

        private long reviced;
        private long last;
        private long borrow;
        private long used;

        public long getReviced() {
            return reviced;
        }

        public void setReviced(long reviced) {
            this.reviced = reviced;
        }

        public long getLast() {
            return last;
        }

        public void setLast(long last) {
            this.last = last;
        }

        public long getBorrow() {
            return borrow;
        }

        public void setBorrow(long borrow) {
            this.borrow = borrow;
        }

        public long getUsed() {
            return used;
        }

        public void setUsed(long used) {
            this.used = used;
        }
    }

    /**
     * Each counter defaults to 0 when not set, so a missing value and a real zero look the same.
     */
    public static class TodayBean {

        private long reviced;
        private long last;
        private long borrow;
        private long used;

        public long getReviced() {
            return reviced;
        }

        public void setReviced(long reviced) {
            this.reviced = reviced;
        }

        public long getLast() {
            return last;
        }

        public void setLast(long last) {
            this.last = last;
        }

        public long getBorrow() {
            return borrow;
        }

        public void setBorrow(long borrow) {
            this.borrow = borrow;
        }

        public long getUsed() {
            return used;
        }

        public void setUsed(long used) {
            this.used = used;
        }
    }

}
