package com.zalnovio.cbds.module.store.bean;

/**
 * One store category tab. type 1 opens a coupon page, others a goods page; level 1 is a top category.
 */
public class MenuItem {

    private String id;
    private String name;
    private int type;
    private int level;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
