/*
 * Location data interface used by the presenter: city search by one key, location lookup, and city
 * selection data.
 */
package com.zalnovio.cbds.module.location.data.repository;

import com.zalnovio.cdbs.domain.bean.response.location.City;
import com.zalnovio.cdbs.domain.bean.response.location.CitySelect;

import io.reactivex.Observable;

public interface ILocationRepository {

    Observable<City> search(String name);

    Observable<City> location();

    Observable<CitySelect> select();

}
