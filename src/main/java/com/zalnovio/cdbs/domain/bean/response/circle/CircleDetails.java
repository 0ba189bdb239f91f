/*
 * Holds one post for display: its id, title, time, like flag, leader, the circle it belongs to,
 * its counters and an ordered list of CircleDetail content parts. There are only accessors and no
 * checks, so nulls pass through and unset primitives read as 0 or false.
 */
package com.zalnovio.cdbs.domain.bean.response.circle;

import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;

import java.util.List;

/**
 * A post as shown on its own page.
 */
public class CircleDetails {

    private long id;
    private String title;
    private long time;
    private boolean like;
    private UserInfo circleLeader;
    /**
     * circleVo reuses the OwnerCircle bean, so the post carries the same circle shape as the
     * circle list and info page.
     */
    private OwnerCircle circleVo;
    private Circle.CommentInfo count;
    /**
     * The setter stores the given list itself, not a copy, so later changes to that list show
     * through here.
     */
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

    public Circle.CommentInfo getCount() {
        return count;
    }

    public void setCount(Circle.CommentInfo count) {
        this.count = count;
    }

    public List<CircleDetail> getDetail() {
        return detail;
    }

    public void setDetail(List<CircleDetail> detail) {
        this.detail = detail;
    }
}
