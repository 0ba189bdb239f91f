/*
 * Paged request for one red packet's draw records: chargeId picks the packet, and the inherited
 * paging fields pick the page.
 */
package com.zalnovio.cdbs.domain.bean.request.map;

import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;

/**
 * Paged draw records of one red packet.
 */
public class HistoryRedListReq extends PageLoadMoreRequest {

    private String chargeId;

    public String getChargeId() {
        return chargeId;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }
}
