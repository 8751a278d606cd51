/*
 * Base for request classes that describe their call with annotations. getParams reads the runtime
 * subclass's class annotations and field values by reflection and flattens them into a Bundle of
 * strings. The method-name annotation is mandatory, version and format fall back to defaults, and
 * a millisecond timestamp is added as call_id. Every request built on this class targets the
 * single fixed API_URL.
 */
package com.ixrivex.android.beanrequest.renren;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixrivex.android.framework.core.annotations.IgnoreParamWithValue;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodFormat;
import com.ixrivex.android.framework.core.annotations.RestMethodName;
import com.ixrivex.android.framework.core.annotations.RestMethodVersion;
import com.ixrivex.android.framework.core.base.RequestBase;

import java.lang.reflect.Field;

public class RenrenRequestBase<T> extends RequestBase<T> {

	private static final String API_URL = "http://api.m.renren.com/api/";
	
	private static final String DEFAULT_FORMAT = "JSON";
	private static final String DEFAULT_REST_VERSION = "1.0";
	
	
	
	/**
	 * No HTTP method is given here; it returns null unless a subclass overrides it.
	 */
	@Override
	public String getRequestMethod() {
		return null;
	}

	@Override
	public String getRequestUrl() {
		return API_URL;
	}
	
	@Override
	public Bundle getParams() {

		// getDeclaredFields covers only fields declared on the concrete subclass, so fields
		// declared on an intermediate superclass are not collected.
		Class<?> cls = this.getClass();
		Field[] fields = cls.getDeclaredFields();

		Bundle b = new Bundle();

		if (cls.isAnnotationPresent(RestMethodName.class)) {
			b.putString("method", cls.getAnnotation(RestMethodName.class)
					.value());
		} else {
			throw new RuntimeException("Method Name MUST be annotated!! :"
					+ cls.getName());
		}

		b.putString("v", cls.isAnnotationPresent(RestMethodVersion.class) ? cls
				.getAnnotation(RestMethodVersion.class).value()
				: DEFAULT_REST_VERSION);

		b.putString("format", cls.isAnnotationPresent(RestMethodFormat.class) ? cls
				.getAnnotation(RestMethodFormat.class).value()
				: DEFAULT_FORMAT);

		// The current time in milliseconds, so two requests built in the same millisecond share a
		// call_id.
		b.putString("call_id", String.valueOf(System.currentTimeMillis()));

		for (Field f : fields) {
			try {
				f.setAccessible(true);

				// Annotations are checked in this order, so a field that carries RequiredParam
				// together with another annotation is handled as required only.
				if (f.isAnnotationPresent(RequiredParam.class)) {
					RequiredParam p = f.getAnnotation(RequiredParam.class);
					if (null != p) {
						String key = p.value();
						Object obj = f.get(this);
						if (null == obj) {
							throw new RuntimeException("Param " + key
									+ " MUST NOT be null");
						} else {
							String value = String.valueOf(obj);
							// An empty string fails the same way as null. A number such as 0
							// passes, because its string form is "0".
							if (TextUtils.isEmpty(value)) {
								throw new RuntimeException("Param " + key
										+ " MUST NOT be null");
							} else {
								b.putString(key, value);
							}
						}
					}
				} else if (f.isAnnotationPresent(OptionalParam.class)) {
					OptionalParam p = f.getAnnotation(OptionalParam.class);
					if (null != p) {
						String key = p.value();
						Object obj = f.get(this);
						if (null != obj) {
							b.putString(key, String.valueOf(obj));
						}
					}
				} else if (f.isAnnotationPresent(IgnoreParamWithValue.class)) {
					// The field is compared as text: an int field of 0 with an ignore value of "0"
					// is left out of the bundle.
					IgnoreParamWithValue p = f.getAnnotation(IgnoreParamWithValue.class);
					if (null != p) {
						String key = p.name();
						String ignoreValue = p.value();
						Object obj = f.get(this);
						if (null != obj) {
							String value = String.valueOf(obj);
							if (!value.equals(ignoreValue)) {
								b.putString(key, value);
							}
						}
					}
				}
			} catch (IllegalArgumentException e) {
				// Only reflection errors are caught here; they are printed and the field is
				// skipped. The RuntimeException for a missing required value still reaches the
				// caller.
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return b;

	}

}
