/*
 * Data store with only a no-argument constructor; it holds no state.
 */
package com.zalnovio.cbds.module.scan.data.repository.datastore;

public class QrCodeLocalDataStore {

    public QrCodeLocalDataStore() {
    }

}
