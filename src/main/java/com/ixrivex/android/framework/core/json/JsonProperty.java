package com.ixrivex.android.framework.core.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * JSON属性名注解：标在字段、setter 或 JsonCreator 构造方法的参数上，JsonMapper 按此名取值
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface JsonProperty {
	String value() default "";
}
