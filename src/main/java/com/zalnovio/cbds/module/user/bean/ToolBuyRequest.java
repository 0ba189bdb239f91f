/*
 * Carries the fields sent when buying a marketing tool: the tool's id, a code and a remark. Each
 * is stored exactly as set.
 */
package com.zalnovio.cbds.module.user.bean;

/**
 * Body of a marketing-tool purchase: the chosen price.
 */
public class ToolBuyRequest {

    /**
     * This is a primitive long, so an id that was never set reads as 0, not null.
     */
    private long marketingToolId;
    private String code;
    private String remark;

    public long getMarketingToolId() {
        return marketingToolId;
    }

    public void setMarketingToolId(long marketingToolId) {
        this.marketingToolId = marketingToolId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
