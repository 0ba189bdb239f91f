/*
 * Describes one red packet for the list and for the top of its draw history: id, amount, share
 * counts, text, media links, the sender and a ChargeStatics block. It is Parcelable through its
 * JSON form, so Android can pass it between screens as one string. ChargeStatics holds a city
 * name, a sendOver flag and forward, comment and like counts.
 */
package com.zalnovio.cdbs.domain.bean.response.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;

import java.util.List;

/**
 * A red packet in the list, also the header of its draw history.
 */
public class RedListBean implements Parcelable {

    private long id;
    private double amount;
    private int number;
    private int drawNumber;
    private String content;
    /**
     * links holds the list passed to setLinks; after a parcel round trip it is a new list built by
     * fastjson.
     */
    private List<String> links;
    private UserInfo user;
    private ChargeStatics chargeStatics;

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

    public ChargeStatics getChargeStatics() {
        return chargeStatics;
    }

    public void setChargeStatics(ChargeStatics chargeStatics) {
        this.chargeStatics = chargeStatics;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only a string is written.
        return 0;
    }

    /**
     * Parcels the bean as its JSON form; CREATOR reads it back the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the bean as one fastjson string. Every field rides in that string, including the
        // nested user and chargeStatics, so a new field needs a getter and a setter to survive the
        // trip.
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<RedListBean> CREATOR = new Creator<RedListBean>() {
        @Override
        public RedListBean createFromParcel(Parcel in) {
            // Reads back the one string that writeToParcel wrote and rebuilds a fresh bean through
            // fastjson.
            return JSON.parseObject(in.readString(), RedListBean.class);
        }

        @Override
        public RedListBean[] newArray(int size) {
            // Allocates an array of the given size whose slots start null.
            return new RedListBean[size];
        }
    };

    public static class ChargeStatics {

        private String cityName;
        /**
         * sendOver defaults to false when unset.
         */
        private boolean sendOver;
        /**
         * These counters are ints that read 0 when unset; they sit in ChargeStatics rather than on
         * the packet, so getChargeStatics must be null-checked before reading them.
         */
        private int forwardNumber;
        private int commentNumber;
        private int likeNumber;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public boolean isSendOver() {
            return sendOver;
        }

        public void setSendOver(boolean sendOver) {
            this.sendOver = sendOver;
        }

        public int getForwardNumber() {
            return forwardNumber;
        }

        public void setForwardNumber(int forwardNumber) {
            this.forwardNumber = forwardNumber;
        }

        public int getCommentNumber() {
            return commentNumber;
        }

        public void setCommentNumber(int commentNumber) {
            this.commentNumber = commentNumber;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }
    }
}
