/*
 * Stores each owner's search history through the DBManager DAO. Saving a title first deletes that
 * owner's rows with the same title and then inserts the new entry, so reading the ten newest by
 * time shows each title once.
 */
package com.zalnovio.cbds.db.manager;

import android.text.TextUtils;

import com.zalnovio.cbds.db.bean.SearchHistory;
import com.zalnovio.cbds.db.dao.SearchHistoryDao;

import java.util.List;

public class SearchHistoryManager {
    /**
     * 1000*60*60*24 is 86,400,000, worked out in int arithmetic, which fits before it is widened
     * to long.
     */
    public static long DAY_MILLISECOND = 1000 * 60 * 60 * 24;//搜索历史过期时间
    public static long FOR_EVER = -1;//搜索历史过期时间
    public static long THREE_DAYS = DAY_MILLISECOND * 3;//three days
    public static long Seven_Days = DAY_MILLISECOND * 7;//seven days
    public static long THIRTY_DAYS = DAY_MILLISECOND * 30;//thirty days
    public static long M_180_DAYS = DAY_MILLISECOND * 180;//180 days


    /**
     * Null or empty titles are dropped. For example, saving "coffee" twice for one owner leaves
     * only the second row, with its newer time.
     */
    public void setSearchHistory(String owner,SearchHistory history) {
        if(TextUtils.isEmpty(history.getTitle())) return;
        remoteList(owner,history.getTitle());
        DBManager.get().getSearchHistoryDao().insert(history);
    }

    public List<SearchHistory> getSearchHistoryByTitle(String owner, String title){
        return DBManager.get().getSearchHistoryDao()
                .queryBuilder()
                .where(SearchHistoryDao.Properties.Owner.eq(owner),
                        SearchHistoryDao.Properties.Title.eq(title))
                .build().list();
    }


    public void remoteList(String owner,String title){
        List<SearchHistory> list = getSearchHistoryByTitle(owner,title);
        if(list!=null){
            for (int i = 0; i < list.size(); i++) {
                DBManager.get().getSearchHistoryDao().delete(list.get(i));
            }
        }
    }

    /**
     * Returns at most 10 rows, newest Time first; an owner with no rows gets an empty list.
     */
    public List<SearchHistory> getSearchHistory(String owner) {
        return DBManager.get().getSearchHistoryDao()
                .queryBuilder()
                .where(SearchHistoryDao.Properties.Owner.eq(owner))
                .orderDesc(SearchHistoryDao.Properties.Time)
                .limit(10)
                .list();
    }

    /**
     * Deletes with one SQL statement and does not detach entities, so objects for those rows that
     * the session has already loaded stay in memory.
     */
    public void clearData(String owner) {
        DBManager.get().getSearchHistoryDao().queryBuilder().where(SearchHistoryDao.Properties.Owner.eq(owner)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    private SearchHistoryManager() {
    }

    public static SearchHistoryManager get(){
        return getInstance.manager;
    }

    private static class getInstance {
        private static SearchHistoryManager manager = new SearchHistoryManager();
    }
}
