package com.zalnovio.cbds.module.me.data.repository.datastore;

/**
 * 本地数据存储
 */
public class MeLocalDataStore {

}
