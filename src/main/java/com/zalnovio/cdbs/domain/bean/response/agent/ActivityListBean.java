package com.zalnovio.cdbs.domain.bean.response.agent;

/**
 * A partner activity in the list.
 */
public class ActivityListBean {

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
