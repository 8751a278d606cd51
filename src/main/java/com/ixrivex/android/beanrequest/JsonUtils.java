/*
 * Parses a JSON string into an instance of a given class using one shared, lazily created mapper.
 * It returns null for empty input, a null class or any parse failure, and a failure is logged
 * together with the text that failed.
 */
package com.ixrivex.android.beanrequest;

import android.text.TextUtils;

import com.ixrivex.android.framework.core.json.JsonMapper;
import com.ixrivex.android.util.logger.Logger;

/**
 * JSON工具类
 * 
 */
public class JsonUtils {
	private static JsonMapper mapper = null;
	
	/**
	 * 将JSON字符串解析成某一个实体类
	 */
	public static <T> T parse(String json, Class<T> clazz) {
		if (TextUtils.isEmpty(json) || clazz == null) {
			return null;
		}
		if (mapper == null) {
			mapper = new JsonMapper();
		}
		T obj = null;
		try {
			obj = mapper.readValue(json, clazz);
		} catch (Exception e) {
			Logger.LOG("JSON utils parse error : ", json);
			e.printStackTrace();
		}
		return obj;
	}
}
