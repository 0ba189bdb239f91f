/*
 * Kept at runtime and allowed only on types, so the flag can be read from an activity class by
 * reflection.
 */
package com.zalnovio.cbds.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * describe：记录活动是否使用ButterKnife
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IsButterknife {
    boolean value();
}
