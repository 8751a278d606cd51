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
 * 静态Url地址：参数按顺序拼接为路径，后接后缀（默认 .json）
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RestHttpStaticUrl {
	String value() default "";
}
