package com.zalnovio.cdbs.domain.bean.request.mall;

import com.zalnovio.cdbs.domain.bean.request.BaseRequest;

/**
 * Body of the channel record call (taobao/taobaoke/record). No caller fills any field yet.
 */
public class GoodRecordReq extends BaseRequest {
}
