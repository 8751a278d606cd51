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
 *注解Url地址和参数 前缀 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RestHttpStaticUrlSuffix {
	String value() default "";
}
