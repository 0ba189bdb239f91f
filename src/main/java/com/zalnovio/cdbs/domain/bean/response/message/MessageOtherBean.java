/*
 * Holds one non-pay message: its title, its time and the user it concerns.
 */
package com.zalnovio.cdbs.domain.bean.response.message;

import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;

/**
 * A message of a category other than pay.
 */
public class MessageOtherBean {

    private String title;
    /**
     * Boxed, so it can be null, and callers must check before unboxing.
     */
    private Long time;
    /**
     * Null when the reply carries no user.
     */
    private UserInfo user;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
