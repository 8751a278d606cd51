/*
 * Runtime-visible marker for methods and fields that carries an int ordering value, 0 by default,
 * read through reflection.
 */
package com.ixrivex.android.framework.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 网络请求填充的参数注解标识
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.METHOD, ElementType.FIELD})
public @interface OrderParam {
	int value() default 0;
}
