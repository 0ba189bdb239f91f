package com.zalnovio.cdbs.domain.bean.response.map;

/**
 * An entry of the nearby-all query. No field of it is read yet.
 */
public class NearbyAllBean {
}
