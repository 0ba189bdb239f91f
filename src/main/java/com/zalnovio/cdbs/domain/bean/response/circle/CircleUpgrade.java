/*
 * Describes how far the user is along the invite path: total invites, active invitees, the share
 * card used to invite, and the list of invited users. InviteShare carries the link, image and
 * title for that card. InviteUserListBean gives one invitee's name and registration time. All
 * members are plain accessors with no checks.
 */
package com.zalnovio.cdbs.domain.bean.response.circle;

import java.util.List;

/**
 * Progress towards becoming a circle owner by inviting users.
 */
public class CircleUpgrade {

    /**
     * Both counts are ints that read 0 when never set.
     */
    private int totalInviteCount;
    private int activeCount;
    private InviteShare inviteShare;
    private List<InviteUserListBean> inviteUserList;

    public int getTotalInviteCount() {
        return totalInviteCount;
    }

    public void setTotalInviteCount(int totalInviteCount) {
        this.totalInviteCount = totalInviteCount;
    }

    public int getActiveCount() {
        return activeCount;
    }

    public void setActiveCount(int activeCount) {
        this.activeCount = activeCount;
    }

    public InviteShare getInviteShare() {
        return inviteShare;
    }

    public void setInviteShare(InviteShare inviteShare) {
        this.inviteShare = inviteShare;
    }

    public List<InviteUserListBean> getInviteUserList() {
        return inviteUserList;
    }

    public void setInviteUserList(List<InviteUserListBean> inviteUserList) {
        this.inviteUserList = inviteUserList;
    }

    /**
     * The link, image and title travel together as one card object, which may be null when it is
     * not set.
     */
    public static class InviteShare {

        private String link;
        private String img;
        private String title;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class InviteUserListBean {

        private String username;
        /**
         * registerTime is kept as text, unlike the long times in other beans, so no date parsing
         * happens here.
         */
        private String registerTime;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }
    }
}
