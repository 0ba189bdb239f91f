/*
 * Fetches map data for a latitude string through HttpManager and relays each lifecycle callback of
 * that request to the caller's CacheResponseAdapter. A cache key derived from the endpoint path is
 * given to the observer, whose onRequesting callback supplies a MapData passed as cache together
 * with the disposable. Failures are reduced to their message text before they reach the caller.
 */
package com.zalnovio.cbds.module.map.mode;

import com.zalnovio.cbds.base.BaseModel;
import com.zalnovio.cbds.base.CacheResponseAdapter;
import com.zalnovio.cbds.module.map.bean.MapData;
import com.zalnovio.cbds.module.map.contact.MapContract;
import com.zalnovio.cbds.net.Api;
import com.zalnovio.cbds.net.HttpManager;
import com.zalnovio.cbds.net.bean.RespEntity;
import com.zalnovio.cbds.net.config.ThreadHelp;
import com.zalnovio.cbds.net.config.XObserverAdapter;

import io.reactivex.disposables.Disposable;

public class MapModeImpl extends BaseModel implements MapContract.MapModel{



    @Override
    public void getMapData(String lat, final CacheResponseAdapter<MapData, RespEntity<MapData>, String> response) {
        // The endpoint path is turned into a cache key and handed to XObserverAdapter below as its
        // url argument.
        String url = getCacheKeyGet("caibin/circle/nearby");
        HttpManager.request()
                .setActName(actName)
                .get(Api.class,true)
                .getMapData(lat)
                .compose(ThreadHelp.toMain())
              .subscribe(new XObserverAdapter<MapData,RespEntity<MapData>>(url) {
                  // Each override calls super first, so the adapter's own handling runs before the
                  // caller's adapter is notified.
                  @Override
                  protected void onEmptyStatusResponse() {
                      super.onEmptyStatusResponse();
                     response.onEmptyStatusResponse();
                  }

                  @Override
                  protected void onRequesting(Disposable disposable, MapData cache) {
                      super.onRequesting(disposable, cache);
                      response.onRequesting(disposable,cache);
                  }

                  @Override
                  protected void onSuccess(String httpStatus, RespEntity<MapData> response1) {
                      super.onSuccess(httpStatus, response1);
                      response.onSuccess(httpStatus,response1);
                  }

                  @Override
                  protected void onFailed(Throwable e) {
                      super.onFailed(e);
                      // Only the message text reaches the caller; Throwable.getMessage can return
                      // null, so the caller may receive null here.
                      response.onFailed(e.getMessage());
                  }
              });
    }

}
