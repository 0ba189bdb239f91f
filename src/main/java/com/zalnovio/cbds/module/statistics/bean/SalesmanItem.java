package com.zalnovio.cbds.module.statistics.bean;

/**
 * One salesman of the team. isSelect and salesmanDetail are screen state: the selection in edit
 * mode and the statistics loaded for him.
 */
public class SalesmanItem {

    private long id;
    private String uuid;
    private boolean isSelect;
    private SalesmanDetail salesmanDetail;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public SalesmanDetail getSalesmanDetail() {
        return salesmanDetail;
    }

    public void setSalesmanDetail(SalesmanDetail salesmanDetail) {
        this.salesmanDetail = salesmanDetail;
    }
}
