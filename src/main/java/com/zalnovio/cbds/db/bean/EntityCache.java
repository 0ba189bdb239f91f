/*
 * greenDAO maps this class to ENTITY_CACHE through EntityCacheDao: one row per key, holding a JSON
 * text and the time it was stored.
 */
package com.zalnovio.cbds.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 网络请求缓存（greenDAO 实体，表 ENTITY_CACHE）：请求的缓存键对应上次结果的 JSON
 */
@Entity
public class EntityCache {
    /**
     * Null until the row is inserted; the DAO then fills it with the new row id.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * At most one row per key, which lets an insert-or-replace for a key overwrite the previous
     * row.
     */
    @Unique
    private String key;
    private String data;
    /**
     * 保存时间（毫秒）
     */
    private long time;

    public EntityCache(Long id, String key, String data, long time) {
        this.id = id;
        this.key = key;
        this.data = data;
        this.time = time;
    }

    public EntityCache() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
