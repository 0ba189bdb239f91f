/*
 * Implements ILocationRepository by passing every call to the remote data store and wrapping
 * nothing. A local store is also created in the constructor, but no method here reads from it.
 * Each repository instance creates its own pair of stores.
 */
package com.zalnovio.cbds.module.location.data.repository;

import com.zalnovio.cbds.module.location.data.repository.datastore.LocationLocalDataStore;
import com.zalnovio.cbds.module.location.data.repository.datastore.LocationRemoteDataStore;
import com.zalnovio.cdbs.domain.bean.response.location.City;
import com.zalnovio.cdbs.domain.bean.response.location.CitySelect;

import io.reactivex.Observable;

public class LocationRepositoryImpl implements ILocationRepository {

    private LocationLocalDataStore mLocalDataStore;
    private LocationRemoteDataStore mRemoteDataStore;

    public LocationRepositoryImpl() {
        mLocalDataStore = new LocationLocalDataStore();
        mRemoteDataStore = new LocationRemoteDataStore();
    }

    @Override
    public Observable<City> search(String name) {
        // The one search key is sent as name, enName and enShortName alike, so a single typed
        // string is matched against all three fields.
        return mRemoteDataStore.search(name, name, name);
    }


    @Override
    public Observable<City> location() {
        return mRemoteDataStore.location();
    }

    @Override
    public Observable<CitySelect> select() {
        return mRemoteDataStore.select();
    }
}
