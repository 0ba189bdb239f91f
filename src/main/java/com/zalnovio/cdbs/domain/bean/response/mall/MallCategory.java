package com.zalnovio.cdbs.domain.bean.response.mall;

/**
 * A mall category entry. No field of it is read yet.
 */
public class MallCategory {
}
