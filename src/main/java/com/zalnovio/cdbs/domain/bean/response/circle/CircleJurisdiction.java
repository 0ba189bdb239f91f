/*
 * Carries two permission flags for circles, create and publish; both are primitives, so an unset
 * flag reads as false, that is, not allowed.
 */
package com.zalnovio.cdbs.domain.bean.response.circle;

/**
 * What the user may do in circles.
 */
public class CircleJurisdiction {

    private boolean create;
    private boolean publish;

    public boolean isCreate() {
        return create;
    }

    public void setCreate(boolean create) {
        this.create = create;
    }

    public boolean isPublish() {
        return publish;
    }

    public void setPublish(boolean publish) {
        this.publish = publish;
    }
}
