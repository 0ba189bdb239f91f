/*
 * Contract for the home data layer, exposing the circle permission request as an Observable.
 */
package com.zalnovio.cbds.module.home.data.repository;

import com.zalnovio.cdbs.domain.bean.response.circle.CircleJurisdiction;

import io.reactivex.Observable;

public interface IHomeRepository {

    /**
     *请求圈子权限
     */
    Observable<CircleJurisdiction> GetJuridiction();
}
