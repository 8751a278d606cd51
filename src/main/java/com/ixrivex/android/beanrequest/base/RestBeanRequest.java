/*
 * Sends REST requests and turns their JSON replies into typed beans. request() checks
 * connectivity, adds the user's session token t to the entity's basic params according to the
 * request's session setting, and builds a URL-encoded or multipart body from the content type. It
 * then fetches the reply text through the shared RestHttpUtil, optionally posts a log record, and
 * either throws a RestException built from an error reply or parses the reply into the request's
 * generic type. getSig is a separate helper that signs a Bundle by hashing its sorted key=value
 * pairs plus a session key.
 */
package com.ixrivex.android.beanrequest.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.beanrequest.JsonUtils;
import com.ixrivex.android.beanrequest.MultipartHttpEntity;
import com.ixrivex.android.beanrequest.RestFailureResponse;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.defaultimpl.httpclient.HttpClientImpl;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.RequestBase;
import com.ixrivex.android.framework.core.base.RequestEntity;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.framework.core.interfaces.BeanRequestInterface;
import com.ixrivex.android.framework.core.json.JsonMapper;
import com.ixrivex.android.login.RestUser;
import com.ixrivex.android.support.http.HttpMethod;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.StateChecker;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * REST的请求实现类
 * 
 */
public class RestBeanRequest implements BeanRequestInterface {
	
	private final static String TAG = "RestBeanRequest" ;
	
	private static RestBeanRequest mInstance = null;

	private final static boolean DEBUG = IdolGlobalConfig.DEBUG;

	/**
	 * Obtained once in loadEnv, this helper supplies the network state, the current user and the
	 * resource fetch.
	 */
	private RestHttpUtil restHtppUtil;

	/**
	 * Created on first use by parseError and reused afterwards.
	 */
	private JsonMapper mapper;
	private Context context;

	public static RestBeanRequest getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new RestBeanRequest(context);
		}
		return mInstance;
	}

	private RestBeanRequest(Context context) {
		this.context = context;
		loadEnv();
	}

	private void loadEnv() {
		if (restHtppUtil == null) {
			restHtppUtil = RestHttpUtil.getInstance(context);
		}
	}

	/**
	 * 处理请求实体：加入会话参数，按ContentType构造请求体，执行请求并解析结果
	 */
	@Override
	public <T> T request(RequestBase<T> requestBase)
			throws RestException {

		// Fails fast with code 10094 before the entity is touched.
		if (!restHtppUtil.isNetworkAvailable()) {
			throw new RestException(
					10094, "\u7f51\u7edc\u8fde\u63a5\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc", null,
					null);
		}
		// 首先将Entty拿到，然后与User对象结合
		RequestEntity entity = requestBase.getRequestEntity();
		// 从Entity中取得基础参数，之后将会从User类中取得相应的参数放入到此Bundle中
		Bundle basicParams = entity.getBasicParams();
		// basicParams不能为空，否则抛错
		if (basicParams == null) {
			throw new RestException("Basic Params MUST NOT be NULL");
		}
		// 1、取得当前用户的T
		RestUser user = restHtppUtil.getUser();
		// A missing user is treated like a user without a token.
		String t = user == null ? null : user.getT();
		// 2、获取会话配置：1为可选，2为必须登陆，其他不作判断
		int config = requestBase.getSessinConfig();
		// Example: with config 2 and no token the call throws 10115; with config 1 and no token
		// the request goes on without t; any other value leaves the params untouched.
		switch (config) {
		case 2:
			// 2.1、需要用户登陆配置，而此时用户尚未登陆，需要抛出本地错误
			if (TextUtils.isEmpty(t)) {
				throw new RestException(10115,
						"\u7528\u6237\u6ca1\u6709\u767b\u9646", null, null);
			}
			basicParams.putString("t", t);
			break;
		case 1:
			// 2.2、可选用户登陆配置，如果已经登陆，就将T添加到参数中
			if (!TextUtils.isEmpty(t)) {
				basicParams.putString("t", t);
			}
			break;
		default:
			// 如果SessionConfig不作配置就不会对用户是否登陆进行判断
			break;
		}
		// 从请求实体中取得ContentType，从这个类型来匹配走MutipartHttpEntity还是UrlEncodeFormEntity
		String contentType = entity.getContentType();

		// 判断请求内容类型，只处理mutipart和text/plain两种类型，其他类型不带请求体
		if (contentType == null) {
			// ContentType没有设置，抛出异常
			throw new RestException("Content Type MUST be specified");
		} else {
			AbstractHttpEntity httpEntity = null;
			List<NameValuePair> postParams = null;
			// This is an exact, case-sensitive match, and any other content type leaves httpEntity
			// null, so the request is sent without a body.
			if (contentType.equals("text/plain")) {
				Log.i(TAG, ">>>>>========request_content_type_text_plain>>>>>");
				// 内容是普通文本，将所有的参数以UrlEncodedForm的方式放入请求体中
				postParams = convertBundleToNVPair(basicParams);
				if (postParams != null) {
					try {
						httpEntity = new UrlEncodedFormEntity(postParams,
								"UTF-8");
					} catch (UnsupportedEncodingException e) {
						// An unsupported encoding surfaces as an unchecked
						// IllegalArgumentException rather than a RestException.
						throw new IllegalArgumentException(
								"Unable to encode http parameters.");
					}
				}
			} else if (contentType.equals("multipart/form-data")) {
				Log.i(TAG, ">>>>>========request_content_type_mutipart>>>>>");
				// 内容是mutipart类型，call_id和t放到URL中，其余内容交给MultipartHttpEntity
				Bundle params = new Bundle();
				if (basicParams.containsKey("call_id")) {
					params.putString("call_id", basicParams.getString("call_id"));
				}
				if (basicParams.containsKey("t")) {
					params.putString("t", basicParams.getString("t"));
				}
				// The entity gets an empty basic-params bundle before it is wrapped, while
				// basicParams still holds the old bundle, whose values the URL and the log below
				// use.
				entity.setBasicParams(new Bundle());
				
				// 将实体传入到MutipartEntity中
				httpEntity = new MultipartHttpEntity(entity);
				
				
				// The two values are appended with '&'; for example, url .../api?a=1 with call_id
				// 5 and t x becomes .../api?a=1&call_id=5&t=x.
				StringBuilder Params=new StringBuilder();
				Params.append(requestBase.getRequestUrl());
				Params.append("&"+"call_id=");
				Params.append(basicParams.getString("call_id"));
				Params.append("&"+"t=");
				Params.append(basicParams.getString("t"));
				
				// The fetch below reads the URL back from requestBase, so it uses this extended
				// form.
				requestBase.setRequestUrl(Params.toString());
				
				
			}
			// 执行请求
			String content = restHtppUtil.getResource(String.class,
					requestBase.getRequestUrl(),
					requestBase.getRequestMethod(), httpEntity);
			// On the multipart path postParams stays null, so only the URL and the reply are
			// logged.
			LOGD("["
					+ requestBase.getRequestUrl()
					+ "::"
					+ (postParams == null ? "" : postParams.toString())
					+ "] " + content);
			// A report goes to a remote log service only when the flag is set and the device is
			// online; any failure here is printed and does not change the request's outcome.
			if(IdolGlobalConfig.NEED_DEBUG_LOG&&IdolUtil.checkNet(IdolApplication.getContext())){
				try {
					HashMap<String, String> params=new HashMap<String, String>();
					params.put("network", StateChecker.checkNetwork(IdolApplication.getContext()));
					// Every occurrence of the session token in the reported text is replaced by
					// ***.
					params.put("text", maskToken("["
							+ requestBase.getRequestUrl()
							+ "::"
							+ (postParams == null ? "" : postParams.toString())
							+ "] " + content, basicParams.getString("t")));
					params.put("version", IdolUtil.getVersionCode(IdolApplication.getContext()));
					// The model is left out when it is empty or the literal text null, compared
					// case-insensitively.
					if(Build.MODEL!=null&&!Build.MODEL.equalsIgnoreCase("")&&!Build.MODEL.equalsIgnoreCase("null")){
						params.put("machine", Build.MODEL);
					}
					params.put("imei", IdolUtil.getIMEI(IdolApplication.getContext()));
					HttpUtility.getInstance().executeNormalTask(HttpMethod.Post,
							"http://update.logs.example/api_mobile_log.php?action=log_android_error", params);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
					
			
			// An empty fetch result is reported as code 10096 after checkException(0) runs.
			if (content == null) {
				checkException(0);
				throw new RestException(
						10096,
						"\u670d\u52a1\u5668\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, content);
			} else {
				// 判断返回结果中有没有错误
				RestFailureResponse error = parseError(content);
				// Only a parsed error with a non-zero code is thrown; otherwise the body is parsed
				// as the bean, and a failed bean parse returns null instead of throwing.
				if (error != null && error.getError_code() != 0) {
					LOGD("[[response]] " + error.toString());
					checkException(error.getError_code());
					throw new RestException(error.getError_code(),
							error.getError(), error.getError_description(),
							content);
				} else {
					// 从Request中获取自己的请求类型，从而获取请求的泛型，最后一步解析
					return JsonUtils.parse(content,
							requestBase.getGenericType());
				}
			}
		}
	}

	/**
	 * 从根据解析的结果查看是否是一个服务器端的错误
	 * 
	 * @param content
	 * @return
	 */
	private RestFailureResponse parseError(String content) {
		if (TextUtils.isEmpty(content)) {
			return null;
		}
		if (mapper == null) {
			mapper = new JsonMapper();
		}
		try {
			RestFailureResponse error = mapper.readValue(content,
					RestFailureResponse.class);
			// A reply with code 0 and no error text counts as success, and a parse failure below
			// also returns null, so in both cases the body is passed on to bean parsing.
			if (error != null && error.getError_code() == 0
					&& error.getError() == null) {
				return null;
			}
			return error;

		} catch (Exception e) {
			Logger.LOG("[I1 Bean Request]", "parse error : " + content);
			return null;
		}
	}

	/**
	 * 根据Bundle中的参数生成SIG
	 * 
	 * @param params
	 * @return
	 */
	public String getSig(Bundle params, String sessionKey) {
		// Null params give null and an empty bundle gives an empty string, in both cases without
		// adding the session key or hashing.
		if (params == null) {
			return null;
		}
		if (params.size() == 0) {
			return "";
		}
		// 1.sort the params
		TreeMap<String, String> sortedParamsMap = new TreeMap<String, String>();
		Set<String> keyList = params.keySet();
		for (String key : keyList) {
			sortedParamsMap.put(key, params.getString(key));
		}
		LOGD("[[getSig]] params sorted is : " + sortedParamsMap.toString());
		Vector<String> sortedParamsVector = new Vector<String>();
		Set<String> keySet = sortedParamsMap.keySet();
		Iterator<String> iter = keySet.iterator();
		while (iter.hasNext()) {
			String key = iter.next();
			String value = sortedParamsMap.get(key);
			// according to 5000 charatics;
			if (value.length() > 5000) {
				value = value.substring(0, 5000);
			}
			sortedParamsVector.add(key + "=" + value);
		}

		LOGD("[[getSig]] after operate, the params is : " + sortedParamsVector);

		// 2.拼接结果前再对每个键值对排序
		String[] sortedParams = new String[sortedParamsVector.size()];
		sortedParamsVector.toArray(sortedParams);
		// 使用冒泡排序算法
		for (int i = 0; i < sortedParams.length; i++) {
			for (int j = sortedParams.length - 1; j > i; j--) {
				if (sortedParams[j].compareTo(sortedParams[j - 1]) < 0) {
					String tmp = sortedParams[j];
					sortedParams[j] = sortedParams[j - 1];
					sortedParams[j - 1] = tmp;
				}
			}
		}
		// Pairs are joined with no separator and the session key is appended; for example, {b:2,
		// a:1} with key k hashes the text a=1b=2k.
		StringBuffer preSig = new StringBuffer();
		for (int i = 0; i < sortedParams.length; i++) {
			preSig.append(sortedParams[i]);
		}
		preSig.append(sessionKey);
		return StringUtil.MD5Encode(preSig.toString());
	}

	/**
	 * Every call shuts down the shared HTTP client, whatever the code; the listed codes only add a
	 * debug message.
	 */
	private void checkException(int error) {
		// 抛出异常之前先到这里检查错误码
		// error code 10094 是网络不可用

		HttpClientImpl.getInstance(IdolApplication.getContext()).shutdown();

		switch (error) {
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
	 * 转换Bundle对象到NameValuePair的List中，使得GET或者POST的时候进行参数设置
	 * 
	 * @param params
	 *            可能为NULL
	 * @return
	 */
	private List<NameValuePair> convertBundleToNVPair(Bundle params) {
		// Only a null bundle gives null; an empty bundle gives an empty list, and every value is
		// read with getString.
		if (params == null) {
			return null;
		}
		List<NameValuePair> nvParams = new ArrayList<NameValuePair>();
		Set<String> keys = params.keySet();
		for (String key : keys) {
			NameValuePair nvp = new BasicNameValuePair(key,
					params.getString(key));
			nvParams.add(nvp);
		}
		return nvParams;
	}

	/**
	 * Writes a message only when the global DEBUG flag is set.
	 */
	private static void LOGD(String message) {
		if (DEBUG) {
			Log.d(TAG, message);
		}
	}

	/**
	 * The text is returned unchanged when the token is empty.
	 */
	private static String maskToken(String text, String token) {
		if (text == null || TextUtils.isEmpty(token)) {
			return text;
		}
		return text.replace(token, "***");
	}

}
