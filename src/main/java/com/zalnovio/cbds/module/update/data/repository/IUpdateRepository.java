/*
 * Source of version-check results: given a request object, it returns an Observable of the
 * server's update info.
 */
package com.zalnovio.cbds.module.update.data.repository;

import com.zalnovio.cdbs.domain.bean.request.update.UpdateRequest;
import com.zalnovio.cdbs.domain.bean.response.update.UpdateInfoResponse;

import io.reactivex.Observable;

public interface IUpdateRepository {
    Observable<UpdateInfoResponse> getUpdateInfo(
            UpdateRequest request
    );
}
