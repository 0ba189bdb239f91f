/*
 * Empty class with no fields or methods, so it holds no local agent data and does nothing.
 */
package com.zalnovio.cbds.module.agent.data.repository.datastore;

public class AgentLocalDataStore {
}
