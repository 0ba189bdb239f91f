/*
 * greenDAO entity mapped to SEARCH_HISTORY by SearchHistoryDao; each row holds a search title for
 * an owner with when it was saved and how long it is kept.
 */
package com.zalnovio.cbds.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 搜索历史（greenDAO 实体，表 SEARCH_HISTORY）
 */
@Entity
public class SearchHistory {
    /**
     * Null on a new object; SearchHistoryDao sets it from the row id after insert.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * 所属用户 uuid
     */
    private String owner;
    /**
     * May be null: the column has no NOT NULL constraint and the DAO leaves a null title unbound.
     */
    private String title;
    /**
     * 保存时间（毫秒）
     */
    private long time;
    /**
     * 保存时长（毫秒），见 SearchHistoryManager
     */
    private long storageTime;

    /**
     * Argument order matches the column order SearchHistoryDao reads from a cursor.
     */
    public SearchHistory(Long id, String owner, String title, long time, long storageTime) {
        this.id = id;
        this.owner = owner;
        this.title = title;
        this.time = time;
        this.storageTime = storageTime;
    }

    public SearchHistory() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOwner() {
        return this.owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getStorageTime() {
        return this.storageTime;
    }

    public void setStorageTime(long storageTime) {
        this.storageTime = storageTime;
    }
}
