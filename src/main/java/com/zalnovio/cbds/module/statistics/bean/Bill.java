package com.zalnovio.cbds.module.statistics.bean;

/**
 * One bill line. type 0 is money out, any other type is money in; time is epoch milliseconds.
 */
public class Bill {

    private String title;
    private int type;
    private String amount;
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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
