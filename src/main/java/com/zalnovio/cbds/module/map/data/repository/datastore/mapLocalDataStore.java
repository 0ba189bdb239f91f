/*
 * Declares an empty class with no fields, methods or state of its own.
 */
package com.zalnovio.cbds.module.map.data.repository.datastore;

public class mapLocalDataStore {

}
