/*
 * Source of goods detail: a caller passes a goods id and gets back an Observable of the parsed
 * detail.
 */
package com.zalnovio.cbds.module.taobao.data.repository;

import com.zalnovio.cdbs.domain.bean.response.taobao.TaobaoGoodDetail;

import io.reactivex.Observable;

public interface ITaobaoRepository {
    /**
     * 获取淘宝商品详情
     */
    Observable<TaobaoGoodDetail> getTaobaoGoodDetail(String goodsId);
}
