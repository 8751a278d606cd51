/*
 * Class-level annotation kept at runtime for reflective lookup on request types; value defaults to
 * the empty string.
 */
package com.ixrivex.android.framework.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求的方法名（action），其中的 "." 拼接时换成 "/"
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RestMethodName {
	String value() default "";
}
