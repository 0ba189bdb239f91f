package com.zalnovio.cdbs.domain.bean.response.user;

/**
 * VIP section of the "me" page. The user is VIP only when vip is present with status 1.
 */
public class VipBeanX {

    private VipBean vip;

    public VipBean getVip() {
        return vip;
    }

    public void setVip(VipBean vip) {
        this.vip = vip;
    }

    /**
     * status 1 means active; expireDate is in milliseconds; circle is present for circle owners.
     */
    public static class VipBean {

        private int status;
        private long expireDate;
        private Object circle;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(long expireDate) {
            this.expireDate = expireDate;
        }

        public Object getCircle() {
            return circle;
        }

        public void setCircle(Object circle) {
            this.circle = circle;
        }
    }
}
