package com.zalnovio.cbds.module.store.bean;

/**
 * The service region found for the current position; code is the region code.
 */
public class ServiceLocation {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
