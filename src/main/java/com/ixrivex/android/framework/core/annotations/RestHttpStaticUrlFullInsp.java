/*
 * Runtime-retained annotation for classes and other types that holds one string value, empty by
 * default, read through reflection on the annotated type.
 */
package com.ixrivex.android.framework.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *注解Url地址的字段以及参数 全路径 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RestHttpStaticUrlFullInsp {
	String value() default "";
}
