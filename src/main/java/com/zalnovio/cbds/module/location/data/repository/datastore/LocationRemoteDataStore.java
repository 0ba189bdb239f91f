/*
 * Wraps LocationApiService for the repository and returns each endpoint's Observable as it is. The
 * service is obtained once, in the constructor, from RxRetroHttp.create. Each method passes its
 * arguments straight through to the service.
 */
package com.zalnovio.cbds.module.location.data.repository.datastore;

import com.zalnovio.cbds.module.location.data.api.LocationApiService;
import com.zalnovio.cdbs.domain.bean.response.location.City;
import com.zalnovio.cdbs.domain.bean.response.location.CitySelect;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;

import io.reactivex.Observable;

public class LocationRemoteDataStore {

    private LocationApiService mService;

    public LocationRemoteDataStore() {
        mService = RxRetroHttp.create(LocationApiService.class);
    }

    public Observable<City> search(String name, String enName, String enShortName) {
        return mService.search(name, enName, enShortName);
    }


    public Observable<City> location() {
        return mService.location();
    }

    public Observable<CitySelect> select() {
        return mService.select();
    }
}
