/*
 * Declares no members; its instances hold no data or state.
 */
package com.zalnovio.cbds.module.leader.data.repository.datastore;

public class LeaderLocalDataStore {
}
