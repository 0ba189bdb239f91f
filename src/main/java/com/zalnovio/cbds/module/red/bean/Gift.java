/*
 * Holds one gift pack's id, name and threshold amount. The threshold is text, so callers must
 * parse it before any arithmetic. The id reads 0 until it is set.
 */
package com.zalnovio.cbds.module.red.bean;

/**
 * The gift pack carried by a red packet.
 */
public class Gift {

    private long id;
    private String name;
    private String thresholdAmount;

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

    public String getThresholdAmount() {
        return thresholdAmount;
    }

    public void setThresholdAmount(String thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }
}
