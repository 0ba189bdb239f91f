/*
 * Describes a shop's audit as one overall status and five PhotoBean slots, each with its own link,
 * result and detail. The class derives nothing: the overall status is not computed from the photo
 * results, and each value stays as received.
 */
package com.zalnovio.cdbs.domain.bean.response.merchant;

/**
 * The shop audit: status 0 not submitted, 1 under review, 2 to be resubmitted, 3 rejected; each
 * photo has its address, its own result (0 rejected) and a note.
 */
public class MechantAuditBean {

    /**
     * There is no range check, and an unset status defaults to 0, the not-submitted code.
     */
    private int status;
    /**
     * Submission time in milliseconds.
     */
    private long time;
    private String remark;
    /**
     * Each of the five photo slots is null when the response omits it, so check it before reading
     * link or result.
     */
    private PhotoBean businessLicense;
    private PhotoBean shopFacade;
    private PhotoBean shopInside;
    private PhotoBean idCardFront;
    private PhotoBean idCardBack;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns a long because millisecond times exceed the int range, and 0 when the time was not
     * sent.
     */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public PhotoBean getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(PhotoBean businessLicense) {
        this.businessLicense = businessLicense;
    }

    public PhotoBean getShopFacade() {
        return shopFacade;
    }

    public void setShopFacade(PhotoBean shopFacade) {
        this.shopFacade = shopFacade;
    }

    public PhotoBean getShopInside() {
        return shopInside;
    }

    public void setShopInside(PhotoBean shopInside) {
        this.shopInside = shopInside;
    }

    public PhotoBean getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(PhotoBean idCardFront) {
        this.idCardFront = idCardFront;
    }

    public PhotoBean getIdCardBack() {
        return idCardBack;
    }

    public void setIdCardBack(PhotoBean idCardBack) {
        this.idCardBack = idCardBack;
    }

    public static class PhotoBean {

        private String link;
        /**
         * A primitive int, so a missing result reads as 0, the rejected code.
         */
        private int result;
        private String detail;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
