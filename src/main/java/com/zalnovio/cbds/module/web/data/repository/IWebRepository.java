/*
 * Repository contract that the presenter calls to fetch the order record for a raw session key
 * string.
 */
package com.zalnovio.cbds.module.web.data.repository;

import com.zalnovio.cdbs.common.api.CBApiResult;

import io.reactivex.Observable;

public interface IWebRepository {

    /**
     * 获取淘宝订单记录
     */
    Observable<CBApiResult> getTobaokeRecord(String key);
}
