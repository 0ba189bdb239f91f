package com.zalnovio.cdbs.domain.bean.response.user;

/**
 * Shop section of the "me" page. No field of it is read yet.
 */
public class ShopVoBean {
}
