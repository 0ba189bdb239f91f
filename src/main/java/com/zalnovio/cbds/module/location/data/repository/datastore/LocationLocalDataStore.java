/*
 * Declares a data-store class that has no fields or methods.
 */
package com.zalnovio.cbds.module.location.data.repository.datastore;

public class LocationLocalDataStore {


}
