package com.zalnovio.cdbs.domain.bean.response.card;

/**
 * Verification state: 0 pending, 1 verified, 2 timed out.
 */
public class MyCardQueryBean {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
