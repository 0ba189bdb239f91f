package com.zalnovio.cdbs.domain.bean.response.map;

/**
 * A city of the owner seat city list. No field of it is read yet.
 */
public class AllCityBean {
}
