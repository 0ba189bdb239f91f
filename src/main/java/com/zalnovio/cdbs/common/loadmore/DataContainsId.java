/*
 * Contract for data items that expose a long identifier through getId.
 */
package com.zalnovio.cdbs.common.loadmore;

public interface DataContainsId {
    long getId();
}
