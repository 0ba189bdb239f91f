/*
 * Defines the data calls for VIP membership and shop authentication as Observables, so that
 * callers do not depend on where the data comes from.
 */
package com.zalnovio.cbds.module.leader.data.repository;

import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.request.merchant.MerchantPhotoReq;
import com.zalnovio.cdbs.domain.bean.response.leader.LeaderResponse;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantAuditBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Maps are passed in as request parameters; callers build them and own their keys.
 */
public interface ILeaderRepository {
    //会员类型详情
    Observable<LeaderResponse> getVipUpgrade(Map<String,String> map);
    //会员开通生成订单
    Observable<PayResponse> getVipPay(Map<String,String> map);
    //提交认证
    Observable<CBApiResult> postShopPhoto(MerchantPhotoReq merchantPhotoReq);
    //获取认证情况
    Observable<MechantAuditBean> getShopAudit();
}
