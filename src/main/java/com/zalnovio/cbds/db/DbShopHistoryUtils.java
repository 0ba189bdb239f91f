/*
 * Keeps the shop search history under its own key through DbHistoryUtils' read and write, storing
 * SearchShopHistoryBin objects directly as JSON; save drops entries with the same id and appends
 * the shop, so the newest is last.
 */
package com.zalnovio.cbds.db;

import com.alibaba.fastjson.JSON;
import com.zalnovio.cbds.db.bean.SearchShopHistoryBin;
import com.zalnovio.cdbs.domain.bean.response.shop.HotShopResponse;

import java.util.List;

/**
 * 店铺搜索历史，按保存先后排列，同一店铺只保留最近一次；
 * 整个列表作为一条记录存在数据库的 ENTITY_CACHE 表中
 */
public class DbShopHistoryUtils {

    private static final String KEY = "db:history:shop_search";

    private DbShopHistoryUtils() {
    }

    public static synchronized List<SearchShopHistoryBin> queryAll() {
        return JSON.parseArray(DbHistoryUtils.read(KEY), SearchShopHistoryBin.class);
    }

    public static synchronized Boolean save(HotShopResponse shop) {
        List<SearchShopHistoryBin> bins = queryAll();
        // Backwards, so removing an entry leaves the indices still ahead unchanged.
        for (int i = bins.size() - 1; i >= 0; i--) {
            if (bins.get(i).getId() == shop.getId()) {
                bins.remove(i);
            }
        }
        bins.add(new SearchShopHistoryBin(shop.getId(), shop.getName()));
        DbHistoryUtils.write(KEY, JSON.toJSONString(bins));
        // Returns true on every path that completes.
        return true;
    }

    public static synchronized void clear() {
        DbHistoryUtils.write(KEY, "[]");
    }
}
