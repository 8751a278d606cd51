/*
 * Sends a request object to the server by POST and turns the JSON reply into the request's generic
 * result type. request() checks connectivity and adds two fixed entries to the request's basic
 * parameter bundle. It then encodes that bundle as a URL-encoded form or as a multipart body,
 * depending on the declared content type, and posts it through a shared RestHttpUtil. The reply is
 * first read as an error object: a non-zero code or an error message becomes a RestException, and
 * otherwise JsonUtils parses it. getSig separately builds an MD5 signature over sorted, truncated
 * parameters.
 */
package com.ixrivex.android.beanrequest.renren;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ixrivex.android.beanrequest.JsonUtils;
import com.ixrivex.android.beanrequest.MultipartHttpEntity;
import com.ixrivex.android.beanrequest.RestFailureResponse;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.RequestBase;
import com.ixrivex.android.framework.core.base.RequestEntity;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.framework.core.interfaces.BeanRequestInterface;
import com.ixrivex.android.framework.core.json.JsonMapper;
import com.ixrivex.android.framework.core.utils.EnvironmentUtil;
import com.ixrivex.android.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.message.BasicNameValuePair;

public class RenrenBeanRequest implements BeanRequestInterface {
	
	private static final boolean DEBUG = IdolGlobalConfig.DEBUG;
	private static final String TAG = "BeanRequestImpl";
	
	private JsonMapper mapper;
	private RestHttpUtil mCenter;
	private Context mContext;
	
	private static RenrenBeanRequest mInstance;

	/**
	 * The instance is created on the first call and kept from then on, so a Context passed on a
	 * later call is ignored.
	 */
	public static RenrenBeanRequest getInstance(Context cx) {
		if (null == mInstance) {
			mInstance = new RenrenBeanRequest(cx);
		}
		return mInstance;
	}
	
	private RenrenBeanRequest(Context cx) {
		mContext = cx;
		loadEnv();
	}
	
	/**
	 * Only the constructor calls this, so mCenter is set once; the null check keeps an existing
	 * instance from being replaced.
	 */
	private void loadEnv() {
		if (null == mCenter) {
			mCenter = RestHttpUtil.getInstance(mContext);
		}
	}
	
	/**
	 * 此方法请不要在主线程调用，需要在子线程中调用
	 * 
	 */
	@Override
	public <T> T request(RequestBase<T> request) throws RestException {
		
		// Fails fast with code 10094 when no network is available, before any parameters are read
		// or changed.
		if (!mCenter.isNetworkAvailable()) {
			throw new RestException(10094,
					"网络连接错误，请检查您的网络", null, null);
		}
		RequestEntity entity = request.getRequestEntity();
		// A null bundle is rejected. The "gz" and "client_info" entries are added to this bundle
		// before it is encoded.
		Bundle params = entity.getBasicParams();
		if (null == params) {
			throw new RestException("Basic Params MUST NOT be NULL");
		}
		request.getSessinConfig();
		params.putString("gz", "compression");
		params.putString("client_info", EnvironmentUtil.getInstance(mContext).getClientInfo());
		
		AbstractHttpEntity httpEntity = null;
		// The content type selects the encoding. A value matching neither branch leaves httpEntity
		// null, and the POST is sent without a body built here.
		String contentType = entity.getContentType();
		if (null == contentType) {
			throw new RestException("Content Type MUST be specified");
		}	
		if (contentType.equals("text/plain")) {
			List<NameValuePair> list = convertBundleToNVPair(params);
			if (null != list) {
				try {
					// UTF-8 support is guaranteed by the Java platform, so this catch is not
					// expected to run.
					httpEntity = new UrlEncodedFormEntity(list, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					throw new IllegalArgumentException(
							"Unable to encode http parameters.");
				}
			}
		}else if (contentType.equals("multipart/form-data")) {
			
			// The bundle, with its added entries, is set back on the entity before
			// MultipartHttpEntity is built from it.
			entity.setBasicParams(params);
			httpEntity = new MultipartHttpEntity(entity);
		}
		String url = request.getRequestUrl();
		// The request always goes out as a POST, whatever getRequestMethod on the request returns.
		String result = mCenter.getResource(String.class, url, "POST", httpEntity);
		LOGD("[[RRConnect::request::" + request + "]] " + result + "<<<<<<<<<<<");
		// A null body is reported as server error 10096. An empty string passes on: parseError
		// returns null for it, and it reaches JsonUtils.
		if (null == result) {
			throw new RestException(10096,
					"服务器错误，请稍后重试", null, result);
		}
		// Error replies are detected before any success parsing. checkException only logs, and the
		// thrown exception carries the server's code, message, description and raw body.
		RestFailureResponse errorResponse = parseError(result);
		if (null != errorResponse) {
			LOGD("[[response]] "+ errorResponse.toString());
			checkException(errorResponse.getError_code());
			throw new RestException(errorResponse.getError_code(),
					errorResponse.getError(), errorResponse.getError_description(), result);
		}
		T t = JsonUtils.parse(result, request.getGenericType());
		return t;
	}
	
	/**
	 * Returns the parsed error only when the reply signals failure. For example, {"error_code":0}
	 * gives code 0 and no message, so the result is null. A body that cannot be mapped is logged
	 * and also yields null, so request() treats it as success.
	 */
	private RestFailureResponse parseError(String result) {
		
		if (TextUtils.isEmpty(result)) {
			return null;
		}
		
		// The mapper is built on first use and reused afterwards.
		if (null == mapper) {
			mapper = new JsonMapper();
		}
		RestFailureResponse resp = null;
		try {
			resp = mapper.readValue(result, RestFailureResponse.class);
			if (null != resp && resp.getError_code() == 0
					&& resp.getError() == null) {
				resp = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return resp;
		
	}
	
	/**
	 * A null bundle yields null and an empty one yields "". Otherwise keys are sorted, each value
	 * is cut to its first 50 characters, and pairs become "k=v" strings. These are sorted again,
	 * joined with no separator, followed by the secret, and the whole string is MD5-hashed.
	 */
	public String getSig(Bundle params, String secret) {
		
		if (null == params) {
			return null;
		}
		if (0 == params.size()) {
			return "";
		}
		TreeMap<String, String> mapParams = new TreeMap<String, String>();
		Set<String> keys = params.keySet();
		for (String key : keys) {
			mapParams.put(key, params.getString(key));
		}
		keys = null;
		LOGD("[[getSig]] params sorted is : " + mapParams.toString());
		Vector<String> listParams = new Vector<String>();
		int maxJ = 50;
		for (Iterator<Entry<String, String>> i = mapParams.entrySet()
				.iterator(); i.hasNext();) {
			Entry<String, String> e = i.next();
			String k = e.getKey();
			String v = e.getValue();
			if (v.length() > maxJ) {
				v = v.substring(0, maxJ);
			}
			StringBuilder x = new StringBuilder().append(k).append("=")
					.append(v);
			listParams.add(x.toString());
		}
		LOGD("[[getSig]] after operate, the params is : " + listParams);
		int len = listParams.size();
		String[] listStr = new String[len];
		listParams.toArray(listStr);
		for (int i = 0; i < len; i++) {
			for (int j = len - 1; j > i; j--) {
				// This bubble sort orders the whole "k=v" strings, which can differ from key
				// order. Keys "a" and "a0" leave the TreeMap as a, a0, but "a0=y" sorts before
				// "a=x" because '0' comes before '='.
				if (listStr[j].compareTo(listStr[(j - 1)]) < 0) {
					String t = listStr[j];
					listStr[j] = listStr[(j - 1)];
					listStr[(j - 1)] = t;
				}
			}
		}

		StringBuilder result = new StringBuilder();
		for (int i = 0; i < len; i++) {
			result.append(listStr[i]);
		}
		result.append(secret);
		return StringUtil.MD5Encode(result.toString());
	}

	/**
	 * For the listed codes this only writes a debug line; nothing is cleared, and the caller
	 * throws the same way for every code.
	 */
	private void checkException(int errorCode) {
		switch (errorCode) {
		case 10094:
		case 10096:
		case 10097:
		case 10098:
		case 10099:
		case 10100:
		case 10110:
		case 10111:
		case 10112:
		case 10113:
		case 10114:
		case 10115:
			
			
			LOGD("[[checkException]] should clean the user info in local");
			
			break;
		default:
			break;
		}
	}
	
	/**
	 * A null bundle gives null, which leaves httpEntity null in request(). Values are read with
	 * getString, so a value stored as a non-String type is sent as null.
	 */
	private List<NameValuePair> convertBundleToNVPair(Bundle b) {
		if (null == b) {
			return null;
		}
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		Set<String> keys = b.keySet();
		for (String key : keys) {
			NameValuePair pair = new BasicNameValuePair(key, b.getString(key));
			list.add(pair);
		}
		return list;
	}

	/**
	 * Output is suppressed entirely unless IdolGlobalConfig.DEBUG is true.
	 */
	private static void LOGD(String message) {
		
		if (DEBUG) {
			Log.d(TAG, message);
		}
		
	}
	


}
