/*
 * Subclasses supply the HTTP method and a Bundle of parameters. The base wraps those parameters as
 * a text/plain RequestEntity, derives the session setting from an annotation on the concrete
 * class, and finds the response class from the generic type argument by reflection. The request
 * URL is a mutable field set from outside.
 */
package com.ixrivex.android.framework.core.base;

import android.os.Bundle;

import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * 请求的基类，T 为返回实体的类型。子类给出请求地址、方法与参数
 */
public abstract class RequestBase<T> {

	/** 不判断会话 */
	public static final int SESSION_NONE = 0;
	/** 会话可选：已登录时带上 t */
	public static final int SESSION_OPTIONAL = 1;
	/** 必须登录 */
	public static final int SESSION_REQUIRED = 2;

	private String requestUrl;

	public String getRequestUrl() {
		return requestUrl;
	}

	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}

	/**
	 * GET 或 POST
	 */
	public abstract String getRequestMethod();

	/**
	 * 请求参数
	 */
	public abstract Bundle getParams();

	/**
	 * 以 getParams 的参数构造请求实体，内容类型为 text/plain
	 */
	public RequestEntity getRequestEntity() {
		return new RequestEntity(getParams(), RequestEntity.CONTENT_TYPE_TEXT);
	}

	/**
	 * 会话配置：类上标注 OptionalSessionKey 时为 1（可选），否则 0
	 */
	public int getSessinConfig() {
		// OptionalSessionKey is not marked @Inherited, so only an annotation on the runtime class
		// itself counts; SESSION_REQUIRED is never returned here.
		if (getClass().isAnnotationPresent(OptionalSessionKey.class)) {
			return SESSION_OPTIONAL;
		}
		return SESSION_NONE;
	}

	/**
	 * 返回实体的类型：子类声明的 RequestBase 泛型参数
	 */
	@SuppressWarnings("unchecked")
	public Class<T> getGenericType() {
		Class<?> clazz = getClass();
		// Walks up from the runtime class: if B extends A and A extends RequestBase<List<Foo>>,
		// B's superclass is not parameterized, so the loop moves on and returns List. A
		// type-variable argument gives null and the walk continues.
		while (clazz != null && clazz != RequestBase.class) {
			Type type = clazz.getGenericSuperclass();
			if (type instanceof ParameterizedType) {
				Type[] args = ((ParameterizedType) type).getActualTypeArguments();
				if (args.length > 0) {
					Class<?> raw = rawClass(args[0]);
					if (raw != null) {
						return (Class<T>) raw;
					}
				}
			}
			clazz = clazz.getSuperclass();
		}
		return null;
	}

	private static Class<?> rawClass(Type type) {
		if (type instanceof Class) {
			return (Class<?>) type;
		} else if (type instanceof ParameterizedType) {
			return rawClass(((ParameterizedType) type).getRawType());
		} else if (type instanceof GenericArrayType) {
			Class<?> component = rawClass(((GenericArrayType) type).getGenericComponentType());
			// A generic array such as List<String>[] becomes List[].class through an empty
			// instance.
			return component == null ? null : java.lang.reflect.Array.newInstance(component, 0).getClass();
		} else if (type instanceof TypeVariable) {
			return null;
		}
		return null;
	}
}
