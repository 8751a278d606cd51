/*
 * Kept at runtime for reflective lookup on methods and fields; its single value element defaults
 * to the empty string.
 */
package com.ixrivex.android.framework.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 可选参数：值为 null 时不带上
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.METHOD, ElementType.FIELD})
public @interface OptionalParam {
	String value() default "";
}
