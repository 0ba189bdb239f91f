/*
 * Tracks a liveness flag for each page in a concurrent map, keyed by a string the caller chooses
 * and shared through one singleton.
 */
package com.zalnovio.cbds.manager;

import java.util.concurrent.ConcurrentHashMap;

public class NetManager {

    private ConcurrentHashMap<String, Boolean> actLiveMap = new ConcurrentHashMap<>();

    private NetManager() {
    }

    public static NetManager get() {
        return getInstance.manager;
    }

    private static class getInstance {
        private static NetManager manager = new NetManager();
    }

    /**
     * 页面创建
     */
    public void markPageAlive(String key) {
        actLiveMap.put(key, true);
    }

    /**
     * 页面销毁
     */
    public void markPageDestroy(String key) {
        // Sets the flag to false instead of removing the entry, so a destroyed page's key stays in
        // the map.
        actLiveMap.put(key, false);
    }

    /**
     * Returns the map itself, so callers see live state and can change it.
     */
    public ConcurrentHashMap<String, Boolean> getActLiveMap() {
        return actLiveMap;
    }
}
