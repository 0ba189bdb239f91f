/*
 * Holds the two lists a partner purchase picks from: brokerIeveVos entries, each with an
 * inviteType, a name and an amount, and regions, each with a code, a name and a shortName. These
 * fields line up with the inviteType and regionCode fields that PayPartnerReq carries.
 */
package com.zalnovio.cbds.module.statistics.bean;

import java.util.List;

/**
 * What a city partner can buy: the partner levels with their price, and the regions to choose from.
 */
public class PayPartner {

    /**
     * Either list is null until it is set, and an empty list leaves nothing to choose, so check
     * both cases before showing a picker.
     */
    private List<BrokerIeveVosBean> brokerIeveVos;
    private List<RegionsBean> regions;

    public List<BrokerIeveVosBean> getBrokerIeveVos() {
        return brokerIeveVos;
    }

    public void setBrokerIeveVos(List<BrokerIeveVosBean> brokerIeveVos) {
        this.brokerIeveVos = brokerIeveVos;
    }

    public List<RegionsBean> getRegions() {
        return regions;
    }

    public void setRegions(List<RegionsBean> regions) {
        this.regions = regions;
    }

    /**
     * amount is stored as text, so formatting it or totalling it needs parsing; inviteType is also
     * text rather than a number.
     */
    public static class BrokerIeveVosBean {

        private String inviteType;
        private String name;
        private String amount;

        public String getInviteType() {
            return inviteType;
        }

        public void setInviteType(String inviteType) {
            this.inviteType = inviteType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    /**
     * code, not name, is the field that lines up with PayPartnerReq.regionCode.
     */
    public static class RegionsBean {

        private String code;
        private String name;
        private String shortName;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }
    }
}
