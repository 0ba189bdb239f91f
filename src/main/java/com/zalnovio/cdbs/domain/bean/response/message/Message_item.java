package com.zalnovio.cdbs.domain.bean.response.message;

/**
 * A row of the message page: icon resource, category title, latest message, its date, unread count
 * and the category name used to open the list (null for categories with their own page).
 */
public class Message_item {

    private int leftRes;
    private String title;
    private String desc;
    private String data;
    private int num;
    private String category;

    public Message_item(int leftRes, String title, String desc, String data, int num, String category) {
        this.leftRes = leftRes;
        this.title = title;
        this.desc = desc;
        this.data = data;
        this.num = num;
        this.category = category;
    }

    public int getLeftRes() {
        return leftRes;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getData() {
        return data;
    }

    public int getNum() {
        return num;
    }

    public String getCategory() {
        return category;
    }
}
