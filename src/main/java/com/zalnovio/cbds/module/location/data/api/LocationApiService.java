/*
 * Retrofit declarations for the region endpoints: a search by name variants, a no-argument
 * location lookup, and the selection data; each returns an RxJava Observable.
 */
package com.zalnovio.cbds.module.location.data.api;

import com.zalnovio.cdbs.domain.bean.response.location.City;
import com.zalnovio.cdbs.domain.bean.response.location.CitySelect;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LocationApiService {

    @GET("caibin/circle/index/region/search")
    Observable<City> search(@Query("name") String name, @Query("enName") String enName, @Query("enShortName") String enShortName);

    @GET("caibin/circle/index/region/location")
    Observable<City> location();

    @GET("caibin/circle/index/region/select")
    Observable<CitySelect> select();

}
