/*
 * Holds one red packet with the user's own draw: the packet amount, what the user drew, two share
 * counters, the text and media links, the sender, a share card and the drawers. DrawUsersBean
 * keeps only one avatar address per drawer. The share card has the type RedShareBean from the same
 * package, which is why no import is needed.
 */
package com.zalnovio.cdbs.domain.bean.response.map;

import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;

import java.util.List;

/**
 * A red packet with the user's draw: amounts, counters, content, share card and the drawers.
 */
public class DrawBean {

    private long id;
    /**
     * amount and currentAmount are both doubles, so they carry binary floating point rounding and
     * read 0.0 when unset.
     */
    private double amount;
    /**
     * What the user drew.
     */
    private double currentAmount;
    /**
     * number and drawNumber are separate ints that default to 0; the bean computes nothing from
     * them.
     */
    private int number;
    private int drawNumber;
    private String content;
    /**
     * mediaType is an int kept beside links and reads 0 when unset.
     */
    private int mediaType;
    /**
     * The setter keeps the list it is given, not a copy.
     */
    private List<String> links;
    private UserInfo user;
    private RedShareBean share;
    private List<DrawUsersBean> drawUsers;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getCurrentAmount() {
        return currentAmount;
    }

    public void setCurrentAmount(double currentAmount) {
        this.currentAmount = currentAmount;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getDrawNumber() {
        return drawNumber;
    }

    public void setDrawNumber(int drawNumber) {
        this.drawNumber = drawNumber;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public List<String> getLinks() {
        return links;
    }

    public void setLinks(List<String> links) {
        this.links = links;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public RedShareBean getShare() {
        return share;
    }

    public void setShare(RedShareBean share) {
        this.share = share;
    }

    public List<DrawUsersBean> getDrawUsers() {
        return drawUsers;
    }

    public void setDrawUsers(List<DrawUsersBean> drawUsers) {
        this.drawUsers = drawUsers;
    }

    public static class DrawUsersBean {

        private String headImage;

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }
    }
}
