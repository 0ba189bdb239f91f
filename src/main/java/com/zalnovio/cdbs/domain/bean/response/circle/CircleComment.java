/*
 * Models one comment on a post: its text, time, like state and counts, the author, and a list of
 * its first replies as nested beans. Most fields come from the data, but showMoreComments is set
 * by the list that displays the comment, so a new instance starts with it false until that code
 * decides. The comment's like flag is a boolean, while each reply keeps its own like as an int, so
 * code that handles both must test them differently.
 */
package com.zalnovio.cdbs.domain.bean.response.circle;

import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;

import java.util.List;

/**
 * A comment on a post with its first replies.
 */
public class CircleComment {

    /**
     * An int here, while reply ids are long, so code that moves ids between the two must allow for
     * the narrower type.
     */
    private int id;
    private String content;
    /**
     * Comment time in milliseconds.
     */
    private long time;
    private boolean like;
    /**
     * likeCount and replyCount are kept as received; nothing here keeps replyCount equal to the
     * size of replyList.
     */
    private int likeCount;
    private int replyCount;
    /**
     * Set by the list, not the server: true when there are more replies than shown.
     */
    private boolean showMoreComments;
    private UserInfo user;
    /**
     * Holds only the first replies. It may be null or empty and is stored by reference.
     */
    private List<ReplyListBean> replyList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public boolean isShowMoreComments() {
        return showMoreComments;
    }

    public void setShowMoreComments(boolean showMoreComments) {
        this.showMoreComments = showMoreComments;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyListBean> replyList) {
        this.replyList = replyList;
    }

    /**
     * A reply to a comment. like is 1 when the user liked it.
     */
    public static class ReplyListBean {

        private long id;
        private String content;
        private long time;
        private int like;
        private int likeCount;
        /**
         * Each reply carries its own author, independent of the comment's user.
         */
        private UserInfo user;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public UserInfo getUser() {
            return user;
        }

        public void setUser(UserInfo user) {
            this.user = user;
        }
    }
}
