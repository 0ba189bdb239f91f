package com.zalnovio.cdbs.domain.bean.request.circle;

import com.zalnovio.cdbs.domain.bean.request.BaseRequest;

/**
 * A comment on a post, or a reply to a comment.
 */
public class CircletoCommmentReq extends BaseRequest {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
