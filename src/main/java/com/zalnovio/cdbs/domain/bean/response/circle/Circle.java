/*
 * Models a circle post with its author, the circle it belongs to, its counters and a list of
 * content parts, and lets Android pass it between components as a Parcelable. Parceling goes
 * through fastjson: writeToParcel writes the whole bean as one JSON string, and CREATOR parses
 * that string back into a new Circle. The round trip therefore relies on each field having a
 * matching getter and setter, and on every nested type being readable by fastjson.
 */
package com.zalnovio.cdbs.domain.bean.response.circle;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;

import java.util.List;

/**
 * A circle post with its author, its circle, counters and content parts.
 */
public class Circle implements Parcelable {

    private long id;
    private String title;
    /**
     * Posting time in milliseconds.
     */
    private long time;
    /**
     * A plain boolean that reads false when it is absent from the data.
     */
    private boolean like;
    private UserInfo circleLeader;
    private OwnerCircle circleVo;
    private CommentInfo count;
    private List<CircleDetail> detail;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public UserInfo getCircleLeader() {
        return circleLeader;
    }

    public void setCircleLeader(UserInfo circleLeader) {
        this.circleLeader = circleLeader;
    }

    public OwnerCircle getCircleVo() {
        return circleVo;
    }

    public void setCircleVo(OwnerCircle circleVo) {
        this.circleVo = circleVo;
    }

    public CommentInfo getCount() {
        return count;
    }

    public void setCount(CommentInfo count) {
        this.count = count;
    }

    public List<CircleDetail> getDetail() {
        return detail;
    }

    public void setDetail(List<CircleDetail> detail) {
        this.detail = detail;
    }

    @Override
    public int describeContents() {
        // No file descriptor is written, so no content flag is set.
        return 0;
    }

    /**
     * Parcels the bean as its JSON form; CREATOR reads it back the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One string holds the whole bean, including nested users and lists, so the parcel grows
        // with the content. createFromParcel must read exactly this one string.
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<Circle> CREATOR = new Creator<Circle>() {
        @Override
        public Circle createFromParcel(Parcel in) {
            // Returns a fresh object, not the original instance, so edits to the copy do not reach
            // the sender's bean.
            return JSON.parseObject(in.readString(), Circle.class);
        }

        @Override
        public Circle[] newArray(int size) {
            // Only sizes the array; its entries are null until they are filled.
            return new Circle[size];
        }
    };

    /**
     * Counters of a post or circle.
     */
    public static class CommentInfo {

        private int likeNumber;
        private int commentNumber;
        private int forwardNumber;
        private int followNumber;

        public int getLikeNumber() {
            return likeNumber;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }

        public int getCommentNumber() {
            return commentNumber;
        }

        public void setCommentNumber(int commentNumber) {
            this.commentNumber = commentNumber;
        }

        public int getForwardNumber() {
            return forwardNumber;
        }

        public void setForwardNumber(int forwardNumber) {
            this.forwardNumber = forwardNumber;
        }

        public int getFollowNumber() {
            return followNumber;
        }

        public void setFollowNumber(int followNumber) {
            this.followNumber = followNumber;
        }
    }
}
