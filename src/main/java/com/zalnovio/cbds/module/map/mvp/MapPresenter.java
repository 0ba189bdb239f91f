/*
 * Loads map markers for a city from the repository and hands each list to MapContract.View.
 * request is the entry point here and fetches only the circle-leader data. The nearby, red-packet
 * and shop loaders are separate public methods that callers invoke themselves, and each of them
 * shows the error message as a toast on failure.
 */
package com.zalnovio.cbds.module.map.mvp;

import com.blankj.utilcode.util.StringUtils;
import com.zalnovio.cbds.module.map.data.repository.ImapRepository;
import com.zalnovio.cbds.module.map.data.repository.mapRepositoryImpl;
import com.zalnovio.cdbs.common.util.cache.LocationCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.map.CircleleaderBean;
import com.zalnovio.cdbs.domain.bean.response.map.NearbyAllBean;
import com.zalnovio.cdbs.domain.bean.response.map.NearbyRedBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantNearBean;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

import java.util.List;

public class MapPresenter extends MapContract.Presenter {


    private ImapRepository mRepository = new mapRepositoryImpl();

    public MapPresenter(MapContract.View view) {
        super(view);
    }

    @Override
    public void request(String cityCode) {

        // A null, empty or whitespace-only cityCode falls back to the cached city code from
        // LocationCacheUtil; for example, "  " uses the cached code, while any non-blank value is
        // sent as given.
        if (StringUtils.isTrimEmpty(cityCode)) {
            requestCircleleader(LocationCacheUtil.getCityCode());
            return;
        }
        requestCircleleader(cityCode);


    }

    //所有附近点信息
    public void requestNearByALL(String cityCode) {
        RxRetroHttp.composeRequest(mRepository.getNearByALL(cityCode), mView)
                .subscribe(new CBApiObserver<List<NearbyAllBean>>() {


                    @Override
                    protected void success(List<NearbyAllBean> result) {

                    }

                    @Override
                    protected void error(Throwable e) {
                        mView.showToast(e.getMessage());
                    }
                });
    }

    //共勾兑红包
    public void requestNearByInfo(String cityCode) {
        // Fetches the red packets near the city and passes the list unchanged to
        // requestNearByData.
        RxRetroHttp.composeRequest(mRepository.getmMapRedPaperList(cityCode), mView)
                .subscribe(new CBApiObserver<List<NearbyRedBean>>() {
                    @Override
                    protected void success(List<NearbyRedBean> result) {
                        mView.requestNearByData(result);
                    }

                    @Override
                    protected void error(Throwable e) {
                        mView.showToast(e.getMessage());
                    }
                });
    }

    //商家勾兑点信息
    public void requestNearByShop(String cityCode) {
        // Fetches nearby merchants as MechantNearBean items and passes the list to
        // requestNearByShop.
        RxRetroHttp.composeRequest(mRepository.getNearShop(cityCode), mView)
                .subscribe(new CBApiObserver<List<MechantNearBean>>() {
                    @Override
                    protected void success(List<MechantNearBean> result) {
                        mView.requestNearByShop(result);
                    }

                    @Override
                    protected void error(Throwable e) {
                        mView.showToast(e.getMessage());
                    }
                });
    }

    //圈主点信息
    public void requestCircleleader(String code) {
        // code is sent as given with no blank check; request is the caller that applies the
        // cached-code fallback first.
        RxRetroHttp.composeRequest(mRepository.getmCircleleaderBean(code), mView)
                .subscribe(new CBApiObserver<CircleleaderBean>() {
                    @Override
                    protected void success(CircleleaderBean result) {
                        mView.CircleleaderByData(result);
                    }

                    @Override
                    protected void error(Throwable e) {
                        mView.showToast(e.getMessage());
                    }
                });
    }


}
