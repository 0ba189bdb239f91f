/*
 * Declares a shop data store with no fields or methods, so nothing is kept locally.
 */
package com.zalnovio.cbds.module.shop.data.repository.datastore;

public class ShopLocalDataStore {
}
