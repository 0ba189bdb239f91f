package com.zalnovio.cdbs.domain.bean.response.taobao;

/**
 * Goods detail from the Taobao host. No field of it is read yet.
 */
public class TaobaoGoodDetail {
}
