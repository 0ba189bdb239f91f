/*
 * Wraps a City in an event; postCityRefreshWith is the only way to create one, building the
 * instance with the given city and calling post() from BaseEvent.
 */
package com.zalnovio.cdbs.domain.event.circle;

import com.zalnovio.cdbs.domain.bean.response.location.City;
import com.zalnovio.cdbs.domain.event.BaseEvent;

/**
 * 刷新事件
 */
public class RefreshEvent extends BaseEvent {

    private City city;

    private RefreshEvent(City currentCity) {
        city = currentCity;
    }

    public static void postCityRefreshWith(City currentCity){
        new RefreshEvent(currentCity).post();
    }


    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }
}
