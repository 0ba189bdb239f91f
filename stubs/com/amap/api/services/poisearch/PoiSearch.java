/*
 * Stand-in for AMap's POI search (see com.amap.api.services.core.Places): the backend's places whose
 * name holds the keyword (in the query's city when it is limited to one), within the bound's radius
 * of its centre, nearest first; one page of at most the page size, on the main thread.
 */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    /** Keyword, category (not told apart here) and city of a search. */
    public static class Query {
        final String keyword;
        final String city;
        boolean cityLimit;
        int pageSize = 20;
        int pageNum;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle of radius metres around the centre (results always come nearest first). */
    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        String city = query.cityLimit && !query.city.isEmpty() ? query.city : null;
        Places.find(query.keyword, city, bound == null ? null : bound.center, bound == null ? 0 : bound.radius, (places, code) -> {
            ArrayList<PoiItem> pois = new ArrayList<>();
            if (places != null) {
                for (JSONObject place : places.subList(Math.min(places.size(), query.pageNum * query.pageSize),
                        Math.min(places.size(), (query.pageNum + 1) * query.pageSize))) pois.add(Places.poi(place));
            }
            if (listener != null) listener.onPoiSearched(places == null ? null : new PoiResult(query, pois), code);
        });
    }
}
