package com.zalnovio.cdbs.domain.bean.response.user;

/**
 * Partner manager panel of the "me" page: status 1 shows it, number is the unread count and link
 * the mini program page opened on tap.
 */
public class PartnerManagerBean {

    private int status;
    private int number;
    private String link;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
