/*
 * Class-level, runtime-retained annotation whose value is a free string; leaving it out yields
 * "GET".
 */
package com.ixrivex.android.framework.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求的Http方法：GET 或 POST，默认 GET
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RestHttpMethod {
	String value() default "GET";
}
