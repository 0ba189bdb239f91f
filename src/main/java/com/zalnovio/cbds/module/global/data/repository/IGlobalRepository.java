/*
 * Contract for obtaining master info and global user info, each as an Observable emitting the
 * requested bean.
 */
package com.zalnovio.cbds.module.global.data.repository;

import com.zalnovio.cdbs.domain.bean.response.user.AppMasterInfo;
import com.zalnovio.cdbs.domain.bean.response.user.GlobalUserInfo;

import io.reactivex.Observable;

public interface IGlobalRepository {

    Observable<AppMasterInfo> getMasterInfo();

    Observable<GlobalUserInfo> getGlobalUserInfo();


}
