/*
 * Fetches nearby map data for an area through MapModeImpl and reports each outcome to the
 * IBaseNetResp view. A blank area code falls back to the cached city code. A cached result seen
 * while the request runs is shown with the cache flag true. A fresh success with code 0 and data
 * is cached and shown with the flag false. Code 0 with null data is reported as empty. A non-zero
 * code becomes onFailed(1, msg), and a request failure becomes onFailed(2, error).
 */
package com.zalnovio.cbds.module.map.prosenter;

import com.blankj.utilcode.util.StringUtils;
import com.zalnovio.cbds.base.BasePresenter;
import com.zalnovio.cbds.base.CacheResponseAdapter;
import com.zalnovio.cbds.base.IBaseNetResp;
import com.zalnovio.cbds.module.map.bean.MapData;
import com.zalnovio.cbds.module.map.contact.MapContract;
import com.zalnovio.cbds.module.map.mode.MapModeImpl;
import com.zalnovio.cbds.net.bean.RespEntity;
import com.zalnovio.cdbs.common.util.cache.LocationCacheUtil;

import io.reactivex.disposables.Disposable;

public class MapPresenterImpl extends BasePresenter<IBaseNetResp> implements MapContract.MapPresenter {
    private IBaseNetResp view;
    private MapModeImpl mapModel;

    public MapPresenterImpl(IBaseNetResp view, String rId) {
        super(view);
        this.view = view;
        this.mapModel = new MapModeImpl();
        // The model gets the rId as its act name before any request is made.
        mapModel.setActName(rId);
    }

    @Override
    public void getMapData(String areaCode) {
        // isTrimEmpty counts null, empty and whitespace-only codes as blank.
        if (StringUtils.isTrimEmpty(areaCode)) {
            areaCode = LocationCacheUtil.getCityCode();
        }
        requestMapData(areaCode);
    }

    /**
     * 请求地图数据列表
     */
    private void requestMapData(String area) {
        mapModel.getMapData(area, new CacheResponseAdapter<MapData, RespEntity<MapData>, String>() {
            @Override
            public void onEmptyStatusResponse() {
                super.onEmptyStatusResponse();
                view.onEmptyStatusResponse();
            }

            @Override
            public void onRequesting(Disposable disposable, MapData mapData) {
                super.onRequesting(disposable, mapData);
                // Only cached data is pushed here; the true flag tells the view the data is cached
                // rather than fresh.
                if (isCache()) {
                    view.onSuccess("caibin/circle/nearby", MODE_UPDATE, true, mapData);
                }
            }

            @Override
            public void onSuccess(String url, RespEntity<MapData> mapData) {
                super.onSuccess(url, mapData);
                if (mapData.getCode() == 0) {
                    if (mapData.getData() != null)
                    {
                        // The payload is cached under the request url before the view is told, so
                        // the next request's onRequesting can show it.
                        setCache(url,mapData.getData());
                        view.onSuccess("caibin/circle/nearby", MODE_UPDATE, false,mapData.getData());
                    }
                    else
                    {
                        view.onEmptyStatusResponse();
                    }
                } else {
                    // Failure code 1 marks an error reported by the server, and code 2 marks a
                    // request that failed outright.
                    view.onFailed(1, mapData.getMsg());
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                view.onFailed(2, errorMsg);

            }
        });
    }

}
