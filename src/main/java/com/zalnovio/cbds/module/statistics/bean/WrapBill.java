package com.zalnovio.cbds.module.statistics.bean;

import java.util.List;

/**
 * Bill page: the bills grouped per month, each group with its own list.
 */
public class WrapBill {

    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public static class ListBeanX {

        private List<Bill> list;

        public List<Bill> getList() {
            return list;
        }

        public void setList(List<Bill> list) {
            this.list = list;
        }
    }
}
