package com.zalnovio.cdbs.rxretrofit.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description: 标记 Api 接口所属的 Retrofit 客户端
 * <p>
 * The tag is the one given to RxRetroHttp.generateRetroClient(tag). Interfaces without it use
 * the default client.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RetroTag {
    String tag();
}
