package com.zalnovio.cdbs.domain.bean.response.user;

/**
 * Global user flags: whether a Taobao account is bound and channel-recorded, and the page that
 * records the channel.
 */
public class GlobalUserInfo {

    private boolean bind;
    private boolean channelRecord;
    private String channelRecordUrl;

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    public boolean isChannelRecord() {
        return channelRecord;
    }

    public void setChannelRecord(boolean channelRecord) {
        this.channelRecord = channelRecord;
    }

    public String getChannelRecordUrl() {
        return channelRecordUrl;
    }

    public void setChannelRecordUrl(String channelRecordUrl) {
        this.channelRecordUrl = channelRecordUrl;
    }
}
