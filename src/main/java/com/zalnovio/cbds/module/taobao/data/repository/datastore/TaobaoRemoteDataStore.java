/*
 * Turns a goods id into the JSON text the detail endpoint expects and issues the call through a
 * Retrofit service built once per store.
 */
package com.zalnovio.cbds.module.taobao.data.repository.datastore;

import com.zalnovio.cbds.module.taobao.data.api.TaobaoApiService;
import com.zalnovio.cdbs.domain.bean.response.taobao.TaobaoGoodDetail;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;

import io.reactivex.Observable;

public class TaobaoRemoteDataStore {

    private TaobaoApiService mService;

    public TaobaoRemoteDataStore() {
        mService = RxRetroHttp.create(TaobaoApiService.class);
    }

    public Observable<TaobaoGoodDetail> getTaobaoGoodDetail(String goodsId) {
        // The id is inserted verbatim, so it must contain no quote or backslash to keep the JSON
        // valid. For example, id 123 gives {"id":"123","type":"0"}.
        String data = "{\"id\":\"" + goodsId + "\",\"type\":\"0\"}";
        return mService.getTaobaoGoodDetail(data);
    }
}
