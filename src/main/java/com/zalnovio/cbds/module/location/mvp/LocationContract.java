/*
 * MVP contract for the location screen. The View receives results for location, search and
 * selection data, and exposes its Activity. The Presenter, bound to a View by its constructor,
 * declares the operations the screen starts.
 */
package com.zalnovio.cbds.module.location.mvp;

import android.app.Activity;

import com.zalnovio.cdbs.domain.bean.response.location.City;
import com.zalnovio.cdbs.domain.bean.response.location.CitySelect;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface LocationContract {


    /**
     * getActivity is required because the presenter needs an Activity to request permissions,
     * start the location client and close the screen.
     */
    interface View extends BaseView {

        void onLocation(City city);

        void onSearch(City city);

        void cityDataGet(CitySelect citySelect);

        Activity getActivity();

    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View baseView) {
            super(baseView);
        }

        public abstract void queryCityData();

        public abstract void location();

        public abstract void search(String key);

        public abstract void citySelected(City city);
    }

}
