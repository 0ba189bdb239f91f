/*
 * Keeps the merchant module's local data: user info goes to the user cache, and shop search
 * history is read, added and cleared through the database helper. The reads and saves are wrapped
 * in Observable.just, so the database call runs as soon as the method is called, not when the
 * result is subscribed.
 */
package com.zalnovio.cbds.module.merchant.data.repository.datastore;

import com.zalnovio.cbds.db.DbShopHistoryUtils;
import com.zalnovio.cbds.db.bean.SearchShopHistoryBin;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.shop.HotShopResponse;
import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;

import io.reactivex.Observable;

import java.util.List;

public class MerchantLocalDataStore {

    public MerchantLocalDataStore() {

    }

    /**
     * 记录用户信息
     */
    public void saveUserInfo(UserInfo data){
        UserCacheUtil.saveUserInfo(data);
    }

    /**
     * 查询搜索历史
     */
    public Observable<List<SearchShopHistoryBin>> getSearchHistory(){
        // The query has already run when this returns, so subscribers get the list from that
        // moment.
        return Observable.just(DbShopHistoryUtils.queryAll());
    }

    public Observable<Boolean> addSearchHistory(HotShopResponse sourceBean){
        // The save runs at call time, and its boolean result is what subscribers receive.
        return Observable.just(DbShopHistoryUtils.save(sourceBean));
    }

    public void clearHistorySearch(){
        DbShopHistoryUtils.clear();
    }

}
