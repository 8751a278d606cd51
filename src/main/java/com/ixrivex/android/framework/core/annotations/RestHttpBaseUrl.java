/*
 * Class-level annotation kept at runtime so request types can be inspected reflectively; value
 * defaults to the empty string.
 */
package com.ixrivex.android.framework.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求的基础Url地址（RestMethodName 拼接在其后）
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RestHttpBaseUrl {
	String value() default "";
}
