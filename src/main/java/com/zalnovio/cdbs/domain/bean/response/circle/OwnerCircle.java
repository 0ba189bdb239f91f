/*
 * Holds one circle: id, name, image, remark, follow flag, leader, region and counters.
 * CircleDetails embeds it as circleVo, so a field added here also shows up in the post bean.
 */
package com.zalnovio.cdbs.domain.bean.response.circle;

import com.zalnovio.cdbs.domain.bean.response.common.Region;
import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;

/**
 * A circle as listed or shown on its info page.
 */
public class OwnerCircle {

    private long id;
    private String name;
    private String img;
    private String remark;
    /**
     * follow is a primitive and reads false when never set.
     */
    private boolean follow;
    private UserInfo circleLeader;
    /**
     * region uses the shared common Region bean, which has a code, names and a level.
     */
    private Region region;
    /**
     * count has the same Circle.CommentInfo type that CircleDetails uses for its counters.
     */
    private Circle.CommentInfo count;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public UserInfo getCircleLeader() {
        return circleLeader;
    }

    public void setCircleLeader(UserInfo circleLeader) {
        this.circleLeader = circleLeader;
    }

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public Circle.CommentInfo getCount() {
        return count;
    }

    public void setCount(Circle.CommentInfo count) {
        this.count = count;
    }
}
