/*
 * Holds one clerk's id, name and mobile as a plain bean; ClerkDetailed carries the same three
 * fields plus status and times.
 */
package com.zalnovio.cbds.module.user.bean;

/**
 * One clerk of the shop.
 */
public class Clerk {

    private long id;
    private String name;
    private String mobile;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
