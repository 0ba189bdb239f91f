package com.zalnovio.cbds.module.store.bean;

/**
 * Banners and icons of the store home (caibin/mall/index/banner). The store screens read nothing from
 * it yet; the presenter only caches it and hands it on.
 */
public class StoreBannerIcon {
}
