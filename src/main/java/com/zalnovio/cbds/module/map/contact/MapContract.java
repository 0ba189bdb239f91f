/*
 * Declares the map screen's presenter and model contracts: the presenter requests map data by a
 * string, and the model answers through a CacheResponseAdapter callback.
 */
package com.zalnovio.cbds.module.map.contact;

import com.zalnovio.cbds.base.CacheResponseAdapter;
import com.zalnovio.cbds.module.map.bean.MapData;
import com.zalnovio.cbds.net.bean.RespEntity;

public interface MapContract {

    interface MapPresenter {
        void getMapData(String lon);
    }

    interface MapModel {
        void getMapData(String lon, CacheResponseAdapter<MapData, RespEntity<MapData>, String> callback);
    }
}
