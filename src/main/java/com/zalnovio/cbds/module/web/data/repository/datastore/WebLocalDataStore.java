/*
 * Local data store for the web module; it declares no members or behaviour.
 */
package com.zalnovio.cbds.module.web.data.repository.datastore;

public class WebLocalDataStore {
}
