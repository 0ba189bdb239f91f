/*
 * Request body for a new post: a title and a list of CircleDetail media parts.
 */
package com.zalnovio.cdbs.domain.bean.request.circle;

import com.zalnovio.cdbs.domain.bean.request.BaseRequest;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleDetail;

import java.util.List;

/**
 * A new post: its text and its uploaded image or video parts.
 */
public class PublishCircleReq extends BaseRequest {

    private String title;
    /**
     * The setter keeps the caller's list itself, so later changes to that list show in this
     * request.
     */
    private List<CircleDetail> detail;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CircleDetail> getDetail() {
        return detail;
    }

    public void setDetail(List<CircleDetail> detail) {
        this.detail = detail;
    }
}
