/*
 * Maps EntityCache to ENTITY_CACHE for greenDAO: creates and drops the table, binds an entity's
 * fields to statement parameters 1 to 4 and rebuilds entities from cursor columns in the same
 * order. Columns run id, KEY, DATA, TIME, so Properties ordinals, bind indices minus one and
 * cursor offsets all line up, and changing one means changing all. After an insert the generated
 * row id is written back into the entity.
 */
package com.zalnovio.cbds.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.zalnovio.cbds.db.bean.EntityCache;

// Written as greenDAO 3.3.0's generator writes it for the @Entity in db/bean (the generator does not run in this build).
/** 
 * DAO for table "ENTITY_CACHE".
*/
public class EntityCacheDao extends AbstractDao<EntityCache, Long> {

    public static final String TABLENAME = "ENTITY_CACHE";

    /**
     * Properties of entity EntityCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position: 0 here matches cursor offset + 0 and bind index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Data = new Property(2, String.class, "data", false, "DATA");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
    }


    public EntityCacheDao(DaoConfig config) {
        super(config);
    }
    
    public EntityCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating a table that already exists does nothing instead of raising
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // KEY is UNIQUE and TIME is NOT NULL, matching the @Unique key and the primitive long time
        // of EntityCache.
        db.execSQL("CREATE TABLE " + constraint + "\"ENTITY_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEY\" TEXT UNIQUE ," + // 1: key
                "\"DATA\" TEXT," + // 2: data
                "\"TIME\" INTEGER NOT NULL );"); // 3: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENTITY_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EntityCache entity) {
        // Statements are reused across entities, so bindings are cleared first; a null field then
        // stays unbound and is stored as NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }
        // time is a primitive and always bound, matching its NOT NULL column.
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EntityCache entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; the id comes first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EntityCache readEntity(Cursor cursor, int offset) {
        EntityCache entity = new EntityCache( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // data
            cursor.getLong(offset + 3) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EntityCache entity, int offset) {
        // Refills an object already in memory instead of creating one, with the same null handling
        // as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EntityCache entity, long rowId) {
        // For an INTEGER PRIMARY KEY the SQLite rowid is the _id value, so the entity now holds
        // its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EntityCache entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EntityCache entity) {
        // An entity with a null id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true permits update calls on existing EntityCache rows.
        return true;
    }
    
}
