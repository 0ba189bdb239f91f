/*
 * Empty class with no fields or methods; the repository only instantiates it.
 */
package com.zalnovio.cbds.module.taobao.data.repository.datastore;

public class TaobaoLocalDataStore {
}
