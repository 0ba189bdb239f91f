/*
 * Empty class with no fields or methods; the repository only instantiates it.
 */
package com.zalnovio.cbds.module.update.data.repository.datastore;

public class UpdateLocalDataStore {
}
