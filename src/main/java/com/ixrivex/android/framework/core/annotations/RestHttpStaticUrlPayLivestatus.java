/*
 * Runtime-retained annotation for classes and other types that holds a single string value, empty
 * by default, read through reflection on the annotated type.
 */
package com.ixrivex.android.framework.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *注解  支付直播间充值的url地址
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RestHttpStaticUrlPayLivestatus {
	String value() default "";
}
