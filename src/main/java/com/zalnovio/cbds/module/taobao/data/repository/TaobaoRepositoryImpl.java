/*
 * Repository that serves goods detail from the remote store. It passes the goods id through
 * unchanged and returns that store's Observable as is.
 */
package com.zalnovio.cbds.module.taobao.data.repository;

import com.zalnovio.cbds.module.taobao.data.repository.datastore.TaobaoLocalDataStore;
import com.zalnovio.cbds.module.taobao.data.repository.datastore.TaobaoRemoteDataStore;
import com.zalnovio.cdbs.domain.bean.response.taobao.TaobaoGoodDetail;

import io.reactivex.Observable;

public class TaobaoRepositoryImpl implements ITaobaoRepository {
    private TaobaoLocalDataStore mLocalDataStore;
    private TaobaoRemoteDataStore mRemoteDataStore;

    public TaobaoRepositoryImpl() {
        mLocalDataStore = new TaobaoLocalDataStore();
        mRemoteDataStore = new TaobaoRemoteDataStore();
    }

    @Override
    public Observable<TaobaoGoodDetail> getTaobaoGoodDetail(String goodsId) {
        // No caching or fallback. Each call yields a new request Observable, and nothing is sent
        // until something subscribes to it.
        return mRemoteDataStore.getTaobaoGoodDetail(goodsId);
    }
}
