package com.zalnovio.cbds.module.message.data.repository.datastore;

/**
 * 本地数据源
 */
public class MessageLocalDataStore {
}
