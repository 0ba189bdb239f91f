/*
 * Wraps a list of SalesmanItem: the constructor and setter store the given list reference as is,
 * and the no-argument constructor leaves it null.
 */
package com.zalnovio.cbds.module.statistics.bean;

import java.util.List;

public class SalesmanWrap {

    private List<SalesmanItem> salesmanItems;

    public SalesmanWrap(List<SalesmanItem> salesmanItems) {
        this.salesmanItems = salesmanItems;
    }

    public SalesmanWrap() {
    }

    public List<SalesmanItem> getSalesmanItems() {
        return salesmanItems;
    }

    public void setSalesmanItems(List<SalesmanItem> salesmanItems) {
        this.salesmanItems = salesmanItems;
    }

}
