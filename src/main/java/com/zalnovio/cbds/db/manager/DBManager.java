/*
 * Keeps one process-wide greenDAO session for the "cblife-db" database and hands out its DAOs.
 * init must run once with a Context before any getter, because the session field stays null until
 * then.
 */
package com.zalnovio.cbds.db.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zalnovio.cbds.db.dao.DaoMaster;
import com.zalnovio.cbds.db.dao.DaoSession;
import com.zalnovio.cbds.db.dao.EntityCacheDao;
import com.zalnovio.cbds.db.dao.SearchHistoryDao;

public class DBManager {
    public static final String DB_NAME="cblife-db";
    private DaoSession mDaoSession;

    /**
     * Opens the database for writing, wraps it in a DaoMaster and keeps a new session from it; a
     * second call replaces the stored session.
     */
    public void init(Context context){
        DaoMaster.DevOpenHelper helper=new DaoMaster.DevOpenHelper(context,DB_NAME,null);
        SQLiteDatabase db=helper.getWritableDatabase();
        DaoMaster daoMaster=new DaoMaster(db);
        mDaoSession=daoMaster.newSession();
    }

    public EntityCacheDao getCacheDao(){
        return mDaoSession.getEntityCacheDao();
    }


    public SearchHistoryDao getSearchHistoryDao(){
        return mDaoSession.getSearchHistoryDao();
    }


    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    private DBManager(){

    }

    /**
     * The nested holder class is loaded on the first call, so the single instance is built then.
     */
    public static DBManager get(){
        return getInstance.manager;
    }

    private static class getInstance{
        private static DBManager manager=new DBManager();
    }

}
