/*
 * Defines the map screen contract: a single request call taking a location string, plus view
 * callbacks for a list of NearbyRedBean items, a list of MechantNearBean items and circle-leader
 * data.
 */
package com.zalnovio.cbds.module.map.mvp;

import com.zalnovio.cdbs.domain.bean.response.map.CircleleaderBean;
import com.zalnovio.cdbs.domain.bean.response.map.NearbyRedBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantNearBean;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

import java.util.List;

public interface MapContract {
    interface View extends BaseView {
        void requestNearByData(List<NearbyRedBean> data);

        void requestNearByShop( List<MechantNearBean> path);

        void CircleleaderByData(CircleleaderBean data);

    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View rootView) {
            super(rootView);
        }

        /**
         * Takes the location as one string; any format or parsing is left to the implementation.
         */
        public abstract void request(String locat);
    }
}
