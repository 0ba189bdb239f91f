/*
 * An empty class with only a no-argument constructor.
 */
package com.zalnovio.cbds.module.upload.data.repository.datastore;

public class UploadLocalDataStore {

    public UploadLocalDataStore() {
    }
}
