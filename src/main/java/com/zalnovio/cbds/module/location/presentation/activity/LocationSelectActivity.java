/*
 * Screen where the user picks a city, built on the third-party CityPickerFragment. On creation it
 * sets up the picker's listener, creates the presenter and asks for selection data. When that data
 * arrives, the domain cities are converted into picker models and the fragment is added. Picking
 * an item, locating and searching are passed to the presenter or handled here. Each picker model
 * carries its domain City as customObj, which is how picks and searches get the full object back.
 */
package com.zalnovio.cbds.module.location.presentation.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FragmentUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.location.mvp.LocationContract;
import com.zalnovio.cbds.module.location.mvp.LocationPresenter;
import com.zalnovio.cdbs.domain.bean.response.location.CitySelect;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.widgets.citypicker.CityPickerFragment;
import com.zalnovio.libs.widgets.citypicker.adapter.OnPickListener;
import com.zalnovio.libs.widgets.citypicker.model.City;
import com.zalnovio.libs.widgets.citypicker.model.HotCity;
import com.zalnovio.libs.widgets.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/location/select")
public class LocationSelectActivity extends CBBaseTitleBackActivity implements LocationContract.View {


    private CityPickerFragment cityPickerFragment;
    private LocationPresenter locationPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_activity_select);
        inflateBaseView();
        setTitleTxt("定位");
        setDarkStatusBar();

        cityPickerFragment = CityPickerFragment.newInstance(true);

        // The listener reads locationPresenter only when a callback runs; the field is assigned a
        // few lines below, before any callback can occur.
        cityPickerFragment.setOnPickListener(new OnPickListener() {
            @Override
            public void onPick(int position, City data) {
                // The cast holds because cityDataGet and onLocation set a domain City as customObj
                // on every model they build.
                locationPresenter.citySelected((com.zalnovio.cdbs.domain.bean.response.location.City) data.getCustomObj());
            }

            @Override
            public void onLocate() {
                locationPresenter.location();
            }

            @Override
            public boolean searchResult(String key, City city) {
                com.zalnovio.cdbs.domain.bean.response.location.City customObj = (com.zalnovio.cdbs.domain.bean.response.location.City) city.getCustomObj();
                // Items with no customObj or with code "-1" never match. The Chinese name is
                // matched as typed, while both English names are matched ignoring case: the key
                // "bj" matches an enShortName of "BJ".
                return customObj != null && !"-1".equals(customObj.getCode()) && (customObj.getName().contains(key) ||
                        customObj.getEnName().toLowerCase().contains(key.toLowerCase()) || customObj.getEnShortName().toLowerCase().contains(key.toLowerCase()));
            }

            @Override
            public void onCancel() {
            }
        });

        locationPresenter = new LocationPresenter(this);
        // queryCityData leads to cityDataGet, which is the only place the fragment is added; if
        // the request fails, the picker is never shown.
        locationPresenter.queryCityData();
    }


    @Override
    public void onLocation(com.zalnovio.cdbs.domain.bean.response.location.City city) {
        LocatedCity locatedCity = new LocatedCity(city.getName(), city.getFullName(), city.getCode());
        locatedCity.setCustomObj(city);
        // Once the fragment is attached, its located-city display is updated in place; before
        // that, the city is stored so the picker can show it once added.
        if (cityPickerFragment.isAdded()) {
            // locate state passed to the picker: 321 when the city code is "-1", otherwise 132
            cityPickerFragment.locationChanged(locatedCity, "-1".equals(city.getCode()) ? 321 : 132);
        } else {
            cityPickerFragment.setLocatedCity(locatedCity);
        }
    }

    @Override
    public void onSearch(com.zalnovio.cdbs.domain.bean.response.location.City city) {
    }

    @Override
    public void cityDataGet(CitySelect citySelect) {
        // The hot and history lists are converted the same way, into HotCity models built from
        // name, full name and code.
        List<HotCity> hotCities = new ArrayList<>();
        for (com.zalnovio.cdbs.domain.bean.response.location.City city : citySelect.getHots()) {
            HotCity hotCity = new HotCity(city.getName(), city.getFullName(), city.getCode());
            hotCity.setCustomObj(city);
            hotCities.add(hotCity);
        }

        List<HotCity> historyCity = new ArrayList<>();
        for (com.zalnovio.cdbs.domain.bean.response.location.City city : citySelect.getHistory()) {
            HotCity hotCity = new HotCity(city.getName(), city.getFullName(), city.getCode());
            hotCity.setCustomObj(city);
            historyCity.add(hotCity);
        }

        List<City> regions = new ArrayList<>();
        for (com.zalnovio.cdbs.domain.bean.response.location.City city : citySelect.getRegions()) {
            // Regions use the four-argument picker City, which also takes the English name.
            City rCity = new City(city.getName(), city.getFullName(), city.getEnName(), city.getCode());
            rCity.setCustomObj(city);
            regions.add(rCity);
        }
        cityPickerFragment.setHistoryCities(historyCity);
        cityPickerFragment.setHotCities(hotCities);
        cityPickerFragment.setAllCities(regions);
        // The fragment is added only after all three lists are set, so it first appears with data
        // already in place.
        FragmentUtils.add(getSupportFragmentManager(), cityPickerFragment, R.id.location_fl_container);
    }

    @Override
    public Activity getActivity() {
        return this;
    }


}
