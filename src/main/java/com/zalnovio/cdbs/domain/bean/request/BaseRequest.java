/*
 * An empty base type that request beans such as TaobaoBindReq extend.
 */
package com.zalnovio.cdbs.domain.bean.request;

public class BaseRequest {
}
