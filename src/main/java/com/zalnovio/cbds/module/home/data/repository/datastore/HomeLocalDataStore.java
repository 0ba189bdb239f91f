/*
 * Local persistence store for the home module; its constructor takes no arguments and sets nothing
 * up.
 */
package com.zalnovio.cbds.module.home.data.repository.datastore;

/**
 * 数据本地持久化
 */
public class HomeLocalDataStore {

    public HomeLocalDataStore() {
    }
}
