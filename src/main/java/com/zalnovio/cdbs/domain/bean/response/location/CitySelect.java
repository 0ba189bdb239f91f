/*
 * Groups three city lists (regions, hots and history) for a city-selection response. Each list is
 * stored and returned by reference without copying or checks, and any of them may be null until
 * its setter runs.
 */
package com.zalnovio.cdbs.domain.bean.response.location;

import java.util.List;

public class CitySelect {

    private List<City> regions;

    private List<City> hots;

    private List<City> history;

    public List<City> getRegions() {
        return regions;
    }

    public void setRegions(List<City> regions) {
        this.regions = regions;
    }

    public List<City> getHots() {
        return hots;
    }

    public void setHots(List<City> hots) {
        this.hots = hots;
    }

    public List<City> getHistory() {
        return history;
    }

    public void setHistory(List<City> history) {
        this.history = history;
    }
}
