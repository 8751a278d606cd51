/*
 * Class-level, runtime-retained annotation read from request types; value defaults to the empty
 * string.
 */
package com.ixrivex.android.framework.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 完整的静态Url地址，原样请求，不带参数
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RestHttpStaticUrlFull {
	String value() default "";
}
