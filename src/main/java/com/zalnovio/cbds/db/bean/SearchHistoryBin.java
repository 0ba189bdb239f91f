/*
 * Turns a PoiItem into one text string and back: the constructor flattens it into a Parcel and
 * Base64-encodes the bytes, and getPoiItem decodes them and rebuilds the item with
 * PoiItem.CREATOR.
 */
package com.zalnovio.cbds.db.bean;

import android.os.Parcel;
import android.util.Base64;

import com.amap.api.services.core.PoiItem;

/**
 * 地图搜索历史：一个地点（PoiItem），保存为其 Parcel 数据的 Base64 文本
 */
public class SearchHistoryBin {

    private final String poiData;

    public SearchHistoryBin(PoiItem poiItem) {
        Parcel parcel = Parcel.obtain();
        try {
            poiItem.writeToParcel(parcel, 0);
            // NO_WRAP keeps the text on one line, and decoding uses the same flag.
            poiData = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
        } finally {
            parcel.recycle();
        }
    }

    private SearchHistoryBin(String poiData) {
        this.poiData = poiData;
    }

    /**
     * The stored form read by {@link #fromData(String)}.
     */
    public String getPoiData() {
        return poiData;
    }

    public static SearchHistoryBin fromData(String poiData) {
        return new SearchHistoryBin(poiData);
    }

    /**
     * 地点；数据无法还原时为 null
     */
    public PoiItem getPoiItem() {
        Parcel parcel = Parcel.obtain();
        try {
            byte[] bytes = Base64.decode(poiData, Base64.NO_WRAP);
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the read position at the end of the data, so it is rewound before
            // the item is rebuilt.
            parcel.setDataPosition(0);
            return PoiItem.CREATOR.createFromParcel(parcel);
        } catch (RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }
}
