/*
 * Read at runtime by EjectorAnnotation: 0 selects light mode, 1 a colored bar, and other values
 * change nothing.
 */
package com.zalnovio.cbds.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * describe：记录添加注释的活动使用白色顶部还是深色顶部
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface StatusBarTextColor {
    int value();
}
