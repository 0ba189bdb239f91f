package com.zalnovio.cbds.module.red.bean;

/**
 * One tab of the user picker: id is the list key sent to the server, content the tab title.
 */
public class UsersMenu {

    private String id;
    private String content;
    private int status;

    public UsersMenu(String id, String content, int status) {
        this.id = id;
        this.content = content;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
