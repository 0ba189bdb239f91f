/*
 * Wraps the static search-history cache in Observables for the repository.
 */
package com.zalnovio.cbds.module.mall.data.repository.datastore;

import android.text.TextUtils;

import com.zalnovio.cdbs.common.util.cache.SearchCacheUtil;

import io.reactivex.Observable;

import java.util.List;

public class MallLocalDataStore {

    public Observable<List<String>> getSearchHistory() {
        // Drops entries that are empty after trimming, then collects the rest into one list; an
        // empty history yields an empty list.
        return Observable.fromIterable(SearchCacheUtil.getSearchHistory())
                .filter(history -> !TextUtils.isEmpty(history.trim()))
                .toList()
                .toObservable();
    }

    public Observable<Boolean> addSearchHistory(String keyWord) {
        return Observable.just(SearchCacheUtil.addSearchHistory(keyWord));
    }

    public void clearHistorySearch() {
        SearchCacheUtil.clearHistorySearch();
    }
}
