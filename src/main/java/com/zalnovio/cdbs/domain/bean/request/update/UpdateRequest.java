package com.zalnovio.cdbs.domain.bean.request.update;

import com.zalnovio.cdbs.domain.bean.request.BaseRequest;

/**
 * Version check body: os 1 is Android, version is the installed version name.
 */
public class UpdateRequest extends BaseRequest {

    private int os;
    private String version;

    public int getOs() {
        return os;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
