/*
 * Holds one DAO per entity for a single session: each DAO gets its own copy of the master's config
 * with the requested identity scope and is registered under its entity class, so the session's
 * class-based methods can find it.
 */
package com.zalnovio.cbds.db.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.zalnovio.cbds.db.bean.EntityCache;
import com.zalnovio.cbds.db.bean.SearchHistory;

import com.zalnovio.cbds.db.dao.EntityCacheDao;
import com.zalnovio.cbds.db.dao.SearchHistoryDao;

// Written as greenDAO 3.3.0's generator writes it for the @Entity in db/bean (the generator does not run in this build).

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig entityCacheDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;

    private final EntityCacheDao entityCacheDao;
    private final SearchHistoryDao searchHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so this session's identity scope is its own and not shared with the master's map
        // or other sessions.
        entityCacheDaoConfig = daoConfigMap.get(EntityCacheDao.class).clone();
        entityCacheDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        entityCacheDao = new EntityCacheDao(entityCacheDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);

        // Links each entity class to its DAO for class-based session calls such as insert or load.
        registerDao(EntityCache.class, entityCacheDao);
        registerDao(SearchHistory.class, searchHistoryDao);
    }
    
    /**
     * Empties both identity scopes, so later loads build fresh objects from the database instead
     * of returning cached ones.
     */
    public void clear() {
        entityCacheDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
    }

    public EntityCacheDao getEntityCacheDao() {
        return entityCacheDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

}
