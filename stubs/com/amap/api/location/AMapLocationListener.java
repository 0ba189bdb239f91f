/* Stand-in for AMap's location SDK (not runnable on the JVM): the fix callback. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
