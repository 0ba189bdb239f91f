/*
 * Presenter for the city picker. It loads selection data and hands it to the view. For the locate
 * action it first asks for location permissions, then starts the location client and waits for a
 * fix. That first fix triggers the server's location request. A chosen city is written to
 * CircleCacheUtil and the screen is closed, so callers read the selection from that cache and not
 * from a result.
 */
package com.zalnovio.cbds.module.location.mvp;

import android.Manifest;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.zalnovio.cbds.module.location.data.repository.ILocationRepository;
import com.zalnovio.cbds.module.location.data.repository.LocationRepositoryImpl;
import com.zalnovio.cdbs.common.util.cache.CircleCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.location.City;
import com.zalnovio.cdbs.domain.bean.response.location.CitySelect;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;
import com.zalnovio.libs.third.location.LocationClient;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class LocationPresenter extends LocationContract.Presenter {

    private ILocationRepository mRepository;

    public LocationPresenter(LocationContract.View baseView) {
        super(baseView);
        mRepository = new LocationRepositoryImpl();
    }

    @Override
    public void queryCityData() {
        // The success callback forwards the data only; error handling is left to CBApiObserver.
        RxRetroHttp.composeRequest(mRepository.select(), mView)
                .subscribe(new CBApiObserver<CitySelect>(mView) {
                    @Override
                    protected void success(CitySelect citySelect) {
                        mView.cityDataGet(citySelect);
                    }
                });
    }


    @Override
    public void location() {
        RxPermissions rxPermissions = new RxPermissions(mView.getActivity());
        // RxPermissions emits true only when both permissions are granted. If either is refused,
        // the view gets City.getEmptyCity() and no location attempt is made.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(aBoolean -> {
            if (aBoolean) {
                // The listener is registered before start() so that the first fix is not missed.
                LocationClient.getDetault(mView.getActivity()).register(locationListener);
                LocationClient.getDetault(mView.getActivity()).start();
            } else {
                mView.onLocation(City.getEmptyCity());
            }
        });
    }

    @Override
    public void search(String key) {
        RxRetroHttp.composeRequest(mRepository.search(key), mView)
                .subscribe(new CBApiObserver<City>(mView) {
                    @Override
                    protected void success(City city) {
                        mView.onSearch(city);
                    }
                });
    }

    @Override
    public void citySelected(City city) {
        // The city must be saved before finish(), because the cache is the only place the choice
        // is recorded.
        CircleCacheUtil.saveCity(city);
        mView.getActivity().finish();
    }

    private AMapLocationListener locationListener = new AMapLocationListener() {
        // The listener removes itself on the first callback, so each locate action sends one
        // server request. The AMapLocation passed in is not read, and location() takes no
        // arguments.
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            LocationClient.getDetault(mView.getActivity()).unRegister(this);
            RxRetroHttp.composeRequest(mRepository.location(), mView)
                    .subscribe(new CBApiObserver<City>() {
                        @Override
                        protected void success(City city) {
                            mView.dismissLoading();
                            mView.onLocation(city);
                        }

                        @Override
                        protected void error(Throwable e) {
                            super.error(e);
                            mView.dismissLoading();
                        }
                    });
        }
    };


}
