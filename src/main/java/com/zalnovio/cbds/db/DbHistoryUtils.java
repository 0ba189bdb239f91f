/*
 * Keeps the map search history as one JSON array of strings under a fixed key in ENTITY_CACHE,
 * each string being a SearchHistoryBin's stored form. Every public call reads the whole array,
 * edits it in memory and writes all of it back, and the class lock keeps these cycles from
 * interleaving within this class. DbShopHistoryUtils reuses read and write with its own key, so
 * the two histories are separate rows of one table.
 */
package com.zalnovio.cbds.db;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.PoiItem;
import com.zalnovio.cbds.db.bean.EntityCache;
import com.zalnovio.cbds.db.bean.SearchHistoryBin;
import com.zalnovio.cbds.db.dao.EntityCacheDao;
import com.zalnovio.cbds.db.manager.DBManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图搜索历史，按保存先后排列，同一地点只保留最近一次；
 * 整个列表作为一条记录存在数据库的 ENTITY_CACHE 表中
 */
public class DbHistoryUtils {

    private static final String KEY = "db:history:map_search";

    private DbHistoryUtils() {
    }

    public static synchronized List<SearchHistoryBin> queryAll() {
        List<SearchHistoryBin> bins = new ArrayList<>();
        // A missing row reads as "[]", so a fresh install gives an empty list.
        for (String data : JSON.parseArray(read(KEY), String.class)) {
            bins.add(SearchHistoryBin.fromData(data));
        }
        return bins;
    }

    public static synchronized void save(PoiItem item) {
        // Removing first and appending afterwards keeps the newest at the end: with [A, B, C],
        // saving B gives [A, C] and then [A, C, B].
        List<SearchHistoryBin> bins = without(item);
        bins.add(new SearchHistoryBin(item));
        write(bins);
    }

    public static synchronized void delete(PoiItem item) {
        write(without(item));
    }

    public static synchronized void clear() {
        write(new ArrayList<>());
    }

    private static List<SearchHistoryBin> without(PoiItem item) {
        List<SearchHistoryBin> bins = queryAll();
        // Walking backwards means a removal never shifts an index still to be visited.
        for (int i = bins.size() - 1; i >= 0; i--) {
            PoiItem saved = bins.get(i).getPoiItem();
            // Entries whose place can no longer be restored are dropped too; if item has no poiId,
            // only those unreadable entries go.
            if (saved == null || (saved.getPoiId() != null && saved.getPoiId().equals(item.getPoiId()))) {
                bins.remove(i);
            }
        }
        return bins;
    }

    private static void write(List<SearchHistoryBin> bins) {
        List<String> data = new ArrayList<>();
        for (SearchHistoryBin bin : bins) {
            data.add(bin.getPoiData());
        }
        write(KEY, JSON.toJSONString(data));
    }

    /**
     * The stored JSON under the key, "[]" when there is none.
     */
    static String read(String key) {
        EntityCache cache = DBManager.get().getCacheDao().queryBuilder()
                .where(EntityCacheDao.Properties.Key.eq(key))
                .unique();
        return cache == null || cache.getData() == null ? "[]" : cache.getData();
    }

    static void write(String key, String json) {
        // The id is null, so the row already holding this key is replaced through the UNIQUE
        // constraint on KEY, and time is refreshed on each write.
        DBManager.get().getCacheDao().insertOrReplace(new EntityCache(null, key, json, System.currentTimeMillis()));
    }
}
