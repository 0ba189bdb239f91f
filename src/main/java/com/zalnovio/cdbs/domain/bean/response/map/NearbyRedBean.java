package com.zalnovio.cdbs.domain.bean.response.map;

/**
 * A nearby red packet. No field of it is read yet.
 */
public class NearbyRedBean {
}
