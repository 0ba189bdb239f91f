package com.zalnovio.cdbs.common.util.cache;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Mall search history, newest first, at most MAX_HISTORY entries, kept in the common store.
 */
public class SearchCacheUtil {
    private static final String SPKEY_SEARCH_HISTORY = "SPKEY_SEARCH_HISTORY";
    private static final int MAX_HISTORY = 10;

    public static List<String> getSearchHistory() {
        String json = SPUtils.getInstance(CommonCacheUtil.SPNAME_COMMON).getString(SPKEY_SEARCH_HISTORY, "");
        List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Moves keyWord to the front (removing an earlier copy). Returns false for a blank keyWord.
     */
    public static boolean addSearchHistory(String keyWord) {
        if (keyWord == null || keyWord.trim().isEmpty()) {
            return false;
        }
        List<String> list = getSearchHistory();
        list.remove(keyWord);
        list.add(0, keyWord);
        while (list.size() > MAX_HISTORY) {
            list.remove(list.size() - 1);
        }
        SPUtils.getInstance(CommonCacheUtil.SPNAME_COMMON).put(SPKEY_SEARCH_HISTORY, new Gson().toJson(list));
        return true;
    }

    public static void clearHistorySearch() {
        SPUtils.getInstance(CommonCacheUtil.SPNAME_COMMON).remove(SPKEY_SEARCH_HISTORY);
    }
}
