/*
 * Kept at runtime for reflection on methods and fields; name must always be given, while value
 * defaults to the empty string.
 */
package com.ixrivex.android.framework.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 参数 name 取值等于 value 时不带上
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.METHOD, ElementType.FIELD})
public @interface IgnoreParamWithValue {
	String name();

	/** 取此值时不带上该参数 */
	String value() default "";
}
