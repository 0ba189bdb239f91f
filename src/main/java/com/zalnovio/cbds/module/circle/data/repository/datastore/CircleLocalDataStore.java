/*
 * Declares a class with no fields or methods, so it holds and returns nothing.
 */
package com.zalnovio.cbds.module.circle.data.repository.datastore;

public class CircleLocalDataStore {
}
