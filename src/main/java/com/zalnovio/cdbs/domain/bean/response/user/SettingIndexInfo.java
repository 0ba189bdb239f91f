/*
 * Mutable bean with no logic of its own, one getter and one setter per private field. The three
 * binding flags are plain booleans that default to false, so an instance whose flag was never set
 * reports that account as not bound.
 */
package com.zalnovio.cdbs.domain.bean.response.user;

/**
 * The settings page: avatar, nickname and which accounts are bound.
 */
public class SettingIndexInfo {

    private String headImage;
    private String nickName;
    /**
     * Exposed through isTaobaoBind and setTaobaoBind, the standard accessor names for a boolean
     * property.
     */
    private boolean taobaoBind;
    private boolean weixinLoginBind;
    private boolean alipayBind;

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isTaobaoBind() {
        return taobaoBind;
    }

    public void setTaobaoBind(boolean taobaoBind) {
        this.taobaoBind = taobaoBind;
    }

    public boolean isWeixinLoginBind() {
        return weixinLoginBind;
    }

    public void setWeixinLoginBind(boolean weixinLoginBind) {
        this.weixinLoginBind = weixinLoginBind;
    }

    public boolean isAlipayBind() {
        return alipayBind;
    }

    public void setAlipayBind(boolean alipayBind) {
        this.alipayBind = alipayBind;
    }
}
