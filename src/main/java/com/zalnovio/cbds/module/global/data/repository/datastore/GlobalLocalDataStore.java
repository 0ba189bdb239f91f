/*
 * Write-only layer over UserCacheUtil that stores master info and global user info;
 * GlobalRepositoryImpl reads the user info back directly from UserCacheUtil.
 */
package com.zalnovio.cbds.module.global.data.repository.datastore;

import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.user.AppMasterInfo;
import com.zalnovio.cdbs.domain.bean.response.user.GlobalUserInfo;

public class GlobalLocalDataStore {

    public GlobalLocalDataStore() {
    }

    public void saveMasterInfo(AppMasterInfo info){
        UserCacheUtil.saveMasterInfo(info);
    }

    public void saveGlobalUserInfo(GlobalUserInfo info){
        UserCacheUtil.saveGlobalUserInfo(info);
    }
}
