/*
 * Fetches HTTP resources through one shared Apache DefaultHttpClient held by a lazily created
 * singleton, and returns the body as bytes, as a trimmed ungzipped string or as a decoded Bitmap.
 * getResource first builds the request in createHttpRequest. That step folds GET parameters into
 * the URL, sets or removes the device proxy on the shared client and attaches the stored PHPSESSID
 * cookie. The request then goes to one of three execute methods, each pairing a response handler
 * with the same timeout handling. Session state is split between preferences and the client's
 * cookie store: with no stored id the store is cleared, and the string handler later copies a
 * PHPSESSID cookie from the store into preferences, so later requests send it as a header. On a
 * connect or socket timeout, a report is posted when a network is present, a RestException
 * follows, and getResource turns every RestException into null.
 */
package com.ixrivex.android.defaultimpl.httpclient;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.framework.core.interfaces.HttpClientInterface;
import com.ixrivex.android.support.http.HttpMethod;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.StateChecker;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class HttpClientImpl implements HttpClientInterface{

	/**
	 * Sent as the "error" field of the timeout report when connecting runs out of time;
	 * HTTP_SOCKET_TIMEOUT_EXCEPTION below is the value sent when a read runs out of time.
	 */
	public static final String HTTP_CONNECT_TIMEOUT_EXCEPTION = "1";
	/**
	 * Compared case-insensitively, so "get" or "Post" also pass checkParams and pick the matching
	 * branch in createHttpRequest.
	 */
	public static final String HTTP_REQUEST_METHOD_GET = "GET";
	public static final String HTTP_REQUEST_METHOD_POST = "POST";
	public static final String HTTP_SOCKET_TIMEOUT_EXCEPTION = "2";

	private static final String TAG = "HttpClientImpl";

	/**
	 * Read once when the class loads; it gates only LOGD output, not the Logger.LOG calls.
	 */
	private static final boolean DEBUG = IdolGlobalConfig.DEBUG;

	/**
	 * Created on the first getInstance call and kept afterwards; shutdown replaces the client
	 * inside it but never the instance itself.
	 */
	private static HttpClientImpl instance;

	/**
	 * Lazily builds the single instance; the context passed on the first call is the one kept, and
	 * contexts passed on later calls are ignored.
	 */
	public static HttpClientImpl getInstance(Context context) {

		if (instance == null) {
			instance = new HttpClientImpl(context);
		}

		return instance;
	}

	/**
	 * Private so instances come only from getInstance; the client and its connection pool are
	 * built right away, before the first request.
	 */
	private HttpClientImpl(Context context) {
		this.mcontext = context;
		initHttp();
	}

	/**
	 * Dispatches on the exact Class object, so only byte[].class, String.class and Bitmap.class
	 * are accepted. The request is built before the type is checked, so an unsupported type still
	 * updates the shared proxy and cookie state before the RuntimeException.
	 * IllegalArgumentException from checkParams or from building the URI is not caught and reaches
	 * the caller. Each RestException is printed and turned into null, so null can mean a network
	 * failure, a non-200 string response or an image that could not be decoded.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getResource(Class<T> resourceType, String url, String method,
			HttpEntity entity) {

		HttpRequestBase httpRequest = createHttpRequest(url, method, entity);

		// Identity comparison works here because each array or class type has a single Class
		// object within one class loader.
		if (resourceType == byte[].class) {
			try {
				return (T) getBytesResponse(httpRequest);
			} catch (RestException e) {
				e.printStackTrace();
				return null;
			}
		} else if (resourceType == String.class) {
			try {
				return (T) getStringResponse(httpRequest);
			} catch (RestException e) {
				e.printStackTrace();
				return null;
			}
		} else if (resourceType == Bitmap.class) {
			try {
				return (T) getBitmapResponse(httpRequest);
			} catch (RestException e) {
				e.printStackTrace();
				return null;
			}
		} else {
			throw new RuntimeException("Unknown resoureType :" + resourceType);
		}
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////////////////////

	private DefaultHttpClient httpClient;
	/**
	 * Kept from the first getInstance call and used for the proxy lookup, the session cookie
	 * preferences and isNetworkAvailable; the timeout report and StringResponseHandler use
	 * IdolApplication.getContext() instead.
	 */
	private Context mcontext;

	// The default value is 15000ms , if connectTimeout is zero , then the
	// request never timeout
	private static final int HTTPCLIENT_CONNECTION_TIMEOUT_DELAY = 15000; // in
																			// milliseconds

	// The default value is 5000ms , if connectTimeout is zero , then the
	// request never timeout
	private static final int HTTPCLIENT_MANAGER_TIMEOUT_DELAY = 5000; // in
																		// milliseconds

	// The default value is 15000ms , if connectTimeout is zero , then the
	// request never timeout
	private static final int HTTPCLIENT_SOCKET_TIMEOUT_DELAY = 15000; // in
																		// milliseconds

	private void initHttp() {
		// shutdown also calls this, so after a shutdown later requests run on a new client with an
		// empty connection pool and an empty cookie store.
		httpClient = createHttpClient();
	}

	/**
	 * Registers plain sockets on port 80 for http and the default SSL socket factory on port 443
	 * for https, then builds one client over a pooled connection manager; the same params object
	 * sets both the pool limits and the client's timeouts.
	 */
	private DefaultHttpClient createHttpClient() {
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory
				.getSocketFactory(), 443));
		HttpParams params = createHttpParams();
		// a thread-safe manager, since the client is shared between threads
		ClientConnectionManager manager = new ThreadSafeClientConnManager(
				params, schemeRegistry);

		DefaultHttpClient httpClient = new DefaultHttpClient(manager, params);

		return httpClient;
	}

	/**
	 * With these values a request can wait up to 5000 ms for a pooled connection and then 15000 ms
	 * to connect, and each read can wait another 15000 ms, so one stalled request can take well
	 * over 20 seconds to fail.
	 */
	private HttpParams createHttpParams() {
		HttpParams params = new BasicHttpParams();
		// Stale checking tests a pooled connection before it is reused, costing a little per
		// request but avoiding a send on a socket the server has already closed.
		HttpConnectionParams.setStaleCheckingEnabled(params, true);

		HttpConnectionParams.setConnectionTimeout(params,
				HTTPCLIENT_CONNECTION_TIMEOUT_DELAY);
		HttpConnectionParams.setSoTimeout(params, HTTPCLIENT_SOCKET_TIMEOUT_DELAY);
		// Nagle's algorithm is off, so small request packets go out at once instead of being held
		// back to merge with later data.
		HttpConnectionParams.setSocketBufferSize(params, 8192);
		HttpConnectionParams.setTcpNoDelay(params, true);

		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);

		// Expect: 100-continue is off, so POST bodies are sent without waiting for an interim
		// reply from the server.
		HttpProtocolParams.setUseExpectContinue(params, false);
		// Redirects are not followed; a 3xx response goes to the handlers as it is, and
		// StringResponseHandler returns null for it because it accepts only 200.
		HttpClientParams.setRedirecting(params, false);

		// Pool limits: at most 50 connections in all and 20 to any one route, with a wait of up to
		// HTTPCLIENT_MANAGER_TIMEOUT_DELAY when the pool is full. A pool wait that runs out raises
		// ConnectionPoolTimeoutException, a subclass of ConnectTimeoutException, so the execute
		// methods report it as a connect timeout.
		ConnManagerParams.setMaxTotalConnections(params, 50);
		ConnManagerParams
				.setTimeout(params, HTTPCLIENT_MANAGER_TIMEOUT_DELAY);
		ConnManagerParams.setMaxConnectionsPerRoute(params,
				new ConnPerRouteBean(20));

		return params;
	}

	/**
	 * Builds a GET or a POST for the URL. For GET the entity is read as a form string and turned
	 * into URL parameters. For POST it becomes the body. Afterwards the method changes state on
	 * the shared client: the proxy parameter and, when no session id is stored, the cookie store.
	 */
	private HttpRequestBase createHttpRequest(String url, String method,
			HttpEntity entity) {
		// Runs before any branching, so an empty URL or method, or a method other than GET or
		// POST, fails with IllegalArgumentException before any state changes.
		checkParams(url, method);

		HttpRequestBase httpRequest;
		if (method.equalsIgnoreCase(HTTP_REQUEST_METHOD_GET)) {
			// .json URLs get the entity parameters as a new query string
			if (url.endsWith(".json")) {
				// Example: url "list.json" with entity "page=2&size=10&flag" gives the map
				// {page=2, size=10}. "flag" has no '=' and is dropped. The result is
				// "list.json?page=2&size=10", or the same with the two pairs swapped, because
				// HashMap iteration order is unspecified.
				if (entity != null && entity.getContentLength() > 0) {
					int parameterCount = 0;
					String entityStr = null;
					try {
						// Reading the entity consumes it; for GET it serves only as the parameter
						// source and is never sent as a body.
						entityStr = EntityUtils.toString(entity, "UTF-8");
						Logger.LOG(TAG, ">>>>entityStr ==" + entityStr);
					} catch (ParseException e1) {
						e1.printStackTrace();
					} catch (IOException e1) {
						e1.printStackTrace();
					}

					Map<String, String> parameterMap = new HashMap<String, String>();
					// Pairs are split on '=' with no URL decoding, so for "k=a=b" only "a" is
					// kept; a key that appears twice keeps its last value, because a later put
					// replaces the earlier one.
					String[] parameterSrArray = entityStr.split("&");
					for (int i = 0; i < parameterSrArray.length; i++) {
						String parameterKeyValueStr = parameterSrArray[i];
						String[] parameterKeyValueArray = parameterKeyValueStr
								.split("=");
						if (parameterKeyValueArray.length > 1) {
							parameterMap.put(parameterKeyValueArray[0],
									parameterKeyValueArray[1]);
						}
					}
					StringBuffer parameterStringBuffer = new StringBuffer();

					Set<String> parameterKeySet = parameterMap.keySet();
					for (String key : parameterKeySet) {
						if (parameterCount == 0) {
							parameterStringBuffer.append("?");
						} else {
							parameterStringBuffer.append("&");
						}
						parameterStringBuffer.append(key);
						parameterStringBuffer.append("=");
						parameterStringBuffer.append(parameterMap.get(key));
						parameterCount++;
					}

					url = url + parameterStringBuffer;
				}
			} else {
				// other URLs get the parameters appended to their query
				int parameterCount = 0;
				// Parses the same way as the .json branch, but every pair, the first included,
				// gets an '&' prefix. Example: "api.php?m=user" with entity "id=7" becomes
				// "api.php?m=user&id=7", so this branch expects the URL to carry a query already.
				if (entity != null && entity.getContentLength() > 0) {
					String entityStr = null;
					try {
						entityStr = EntityUtils.toString(entity, "UTF-8");
						Logger.LOG(TAG, ">>>>entityStr ==" + entityStr);
					} catch (ParseException e1) {
						e1.printStackTrace();
					} catch (IOException e1) {
						e1.printStackTrace();
					}

					Map<String, String> parameterMap = new HashMap<String, String>();
					String[] parameterSrArray = entityStr.split("&");
					for (int i = 0; i < parameterSrArray.length; i++) {
						String parameterKeyValueStr = parameterSrArray[i];
						String[] parameterKeyValueArray = parameterKeyValueStr
								.split("=");
						if (parameterKeyValueArray.length > 1) {
							parameterMap.put(parameterKeyValueArray[0],
									parameterKeyValueArray[1]);
						}
					}

					StringBuffer parameterStringBuffer = new StringBuffer();

					Set<String> parameterKeySet = parameterMap.keySet();
					for (String key : parameterKeySet) {
						if (parameterCount == 0) {
							parameterStringBuffer.append("&");
						} else {
							parameterStringBuffer.append("&");
						}
						parameterStringBuffer.append(key);
						parameterStringBuffer.append("=");
						parameterStringBuffer.append(parameterMap.get(key));
						parameterCount++;
					}

					url = url + parameterStringBuffer;
				}
			}

			Logger.LOG(TAG, ">>>>>>>" + "==================GET：url ==" + url);
			// HttpGet parses the assembled string as a URI, so entity values must already be
			// URL-encoded; a raw space or other illegal character makes this constructor throw
			// IllegalArgumentException, which getResource does not catch.
			httpRequest = new HttpGet(url);
		} else {
			httpRequest = new HttpPost(url);
			Logger.LOG(TAG, ">>>>>>" + "===================POST：url =="
					+ url);
			// Only a positive declared length attaches the body; an entity that reports -1 for an
			// unknown length is dropped, and the POST goes out without a body.
			if (entity != null && entity.getContentLength() > 0) {
				((HttpPost) httpRequest).setEntity(entity);
			}
		}

		// The proxy is a parameter of the shared client, not of this request, so what is set here
		// applies to every later request until the next createHttpRequest call sets or removes it.
		HttpHost proxy = HttpProxy.getProxyHttpHost(mcontext);
		if (proxy != null) {
			httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
					proxy);
		} else {
			httpClient.getParams().removeParameter(
					ConnRoutePNames.DEFAULT_PROXY);
		}

		// The expiry date read here is only logged; it is never compared with the current time, so
		// a stored id is sent whatever its expiry.
		String PHPSESSID = UsercookieSharedPreference.getInstance().getCookie(
				mcontext);
		String PHPSESSIDExpiryDate = UsercookieSharedPreference.getInstance()
				.getCookieExpiryDate(mcontext);
		// An empty value and the literal text "null" both count as no stored session.
		if (PHPSESSID != null && !PHPSESSID.equalsIgnoreCase("")
				&& !PHPSESSID.equalsIgnoreCase("null")) {
			Logger.LOG(TAG, ">>>>" + "======createHttpRequest PHPSESSID ==" + "***");
			Logger.LOG(TAG, ">>>>" + "======createHttpRequest PHPSESSIDExpiryDate ==" + PHPSESSIDExpiryDate);
			// setHeader replaces any Cookie header already on this request; this branch leaves the
			// client's own cookie store untouched.
			httpRequest.setHeader("Cookie", "PHPSESSID=" + PHPSESSID);
		} else {
			// without a stored session id, drop the cookies the client still holds
			Logger.LOG(TAG, ">>>>" + "======createHttpRequest PHPSESSID empty>>>>");
			CookieStore httpClientcookieStore = httpClient.getCookieStore();
			if (httpClientcookieStore != null) {
				Logger.LOG(TAG, ">>>>>>++++++createHttpRequest PHPSESSID empty PHPSESSID httpClientcookieStore clear++++++ ==");
				// Clearing drops any old session cookie, so the PHPSESSID the server sets next is
				// the one StringResponseHandler finds and stores.
				httpClientcookieStore.clear();
				httpClient.setCookieStore(httpClientcookieStore);
			}
		}

		return httpRequest;
	}

	/**
	 * TextUtils.isEmpty rejects both null and "", and the method is compared without regard to
	 * case.
	 */
	private void checkParams(String url, String method)
			throws IllegalArgumentException {
		if (TextUtils.isEmpty(url)) {
			throw new IllegalArgumentException("Request url MUST NOT be null");
		}
		if (TextUtils.isEmpty(method)) {
			throw new IllegalArgumentException(
					"Request method MUST NOT be null");
		}
		if (!method.equalsIgnoreCase(HTTP_REQUEST_METHOD_GET)
				&& !method.equalsIgnoreCase(HTTP_REQUEST_METHOD_POST)) {
			throw new IllegalArgumentException("Only support GET and POST");
		}
	}

	/**
	 * Called before every execute, so connections the pool already knows to be expired are closed
	 * instead of being handed out again.
	 */
	private void preExecuteHttpRequest() {
		httpClient.getConnectionManager().closeExpiredConnections();
	}

	/**
	 * Aborting a failed request releases the connection it holds back to the manager; the finally
	 * block in each caller aborts once more.
	 */
	private void onExecuteException(HttpRequestBase httpRequest) {
		httpRequest.abort();
	}

	/**
	 * Runs the request with ByteDataResponseHandler and returns the whole body, whatever the
	 * status code. Any exception from execute or the handler is caught and mapped.
	 * ConnectTimeoutException becomes code 10098 and SocketTimeoutException becomes 10099, each
	 * after a report attempt. Every other exception becomes 10097. The original exception survives
	 * only as the text passed to RestException. The finally block aborts the request on every
	 * path, success included, by which point the handler has already read the body.
	 */
	private byte[] getBytesResponse(HttpRequestBase httpRequest)
			throws RestException {
		byte[] resultBytes = null;
		try {
			Logger.LOG(TAG, ">>>>" + "httpRequest ==" + httpRequest.getURI().toString());
			preExecuteHttpRequest();
			ByteDataResponseHandler responseHandler = new ByteDataResponseHandler();
			// The cookie scan only logs cookie names and whether a PHPSESSID is present, with its
			// value masked; it has no effect on the request.
			CookieStore httpClientcookieStore = httpClient.getCookieStore();
			if (httpClientcookieStore != null) {
				Logger.LOG(TAG, ">>>>>>++++++getBytesResponse httpClient.execute PHPSESSID httpClientcookieStore !=null++++++ ==");
				List<Cookie> cookies = httpClientcookieStore.getCookies();
				if (cookies != null && cookies.size() > 0) {
					Logger.LOG(TAG, ">>>>>>++++++getBytesResponse httpClient.execute PHPSESSID cookies.size ==" + cookies.size());
					for (int i = 0; i < cookies.size(); i++) {
						Cookie cookie = cookies.get(i);
						Logger.LOG(TAG, ">>>>>>++++++getBytesResponse httpClient.execute PHPSESSID cookie ==" + cookie.getName());
						if ("PHPSESSID".equalsIgnoreCase(cookie.getName())) {
							String PHPSESSID = cookie.getValue();
							Date PHPSESSIDExpiryDate = cookie.getExpiryDate();
							Logger.LOG(TAG, ">>>>>>++++++getBytesResponse httpClient.execute PHPSESSID ==" + (PHPSESSID != null ? "***" : null));
							Logger.LOG(TAG, ">>>>>>++++++getBytesResponse httpClient.execute PHPSESSID getExpiryDate ==" + PHPSESSIDExpiryDate);
						}
					}
				}
				else
				{
					Logger.LOG(TAG, ">>>>>>++++++getBytesResponse httpClient.execute PHPSESSID cookies.size ==0++++++");
				}

			}
			// execute sends the request, passes the response to the handler and returns the
			// handler's value, so the body is read inside the handler before the connection goes
			// back to the pool.
			resultBytes = httpClient.execute(httpRequest, responseHandler);
		} catch (Exception e) {
			Logger.LOG(TAG, "=========HTTP exception ==" + e.toString()
					+ "=================");
			e.printStackTrace();
			onExecuteException(httpRequest);
			// Both timeout branches build the same report from the network type, request URI,
			// error value, app version code, device model, user id and IMEI, and differ only in
			// the error value. The report is sent only when IdolUtil.checkNet succeeds, and any
			// failure while building or posting it is printed and ignored, so the RestException is
			// thrown in every case.
			if (e instanceof ConnectTimeoutException) {
				Logger.LOG(TAG, ">>>>>>" + "服务连接超时>>>>" + e.toString());

				if (IdolUtil.checkNet(IdolApplication.getContext())) {
					try {
						HashMap<String, String> paraMap = new HashMap<String, String>();
						String network = StateChecker
								.checkNetwork(IdolApplication.getContext());
						paraMap.put("network", network);
						String api = httpRequest.getURI().toString();
						paraMap.put("api", api);
						String error = HTTP_CONNECT_TIMEOUT_EXCEPTION;
						paraMap.put("error", error);
						String version = IdolUtil
								.getVersionCode(IdolApplication.getContext());
						paraMap.put("version", version);
						// Build.MODEL is added only when it is not empty and not the text "null";
						// the other fields are put even if their getters return null, which
						// HashMap accepts.
						if (Build.MODEL != null
								&& !Build.MODEL.equalsIgnoreCase("")
								&& !Build.MODEL.equalsIgnoreCase("null")) {
							paraMap.put("machine", Build.MODEL);
						}
						paraMap.put("userid", UserParamSharedPreference
								.getInstance().getUserId(
										IdolApplication.getContext()));
						paraMap.put("imei",
								IdolUtil.getIMEI(IdolApplication
										.getContext()));

						String api_url = "http://stats.service.example/api_mobile/?action=server_report";

						// executeNormalTask returns the reply text here, so the report is finished
						// before the RestException below is thrown, and its time adds to the
						// failing call.
						String jsonString = HttpUtility.getInstance()
								.executeNormalTask(HttpMethod.Post, api_url, paraMap);

						Logger.LOG(TAG, ">>>>++++++" + "http error response =="
								+ jsonString);

						// The reply is parsed only to log whether its ok field equals "1"; neither
						// outcome, nor a parse failure, changes what is thrown.
						try {
							NormalResponse normalResponse = new Gson()
									.fromJson(jsonString,
											NormalResponse.class);

							if (normalResponse != null
									&& normalResponse.getOk() != null
									&& normalResponse.getOk()
											.equalsIgnoreCase("1")) {
								Logger.LOG(TAG, ">>>>>>"
										+ "normalResponse.getOk == 1" + ">>>>>>");
							} else {
								Logger.LOG(TAG, ">>>>>>"
										+ "normalResponse.getOk != 1" + ">>>>>>");
							}
						} catch (Exception e2) {

							e2.printStackTrace();

						}
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}

				throw new RestException(10098,
						"服务响应超时", e.toString(), null);

			} else if (e instanceof SocketTimeoutException) {
				// This read-timeout branch sends HTTP_SOCKET_TIMEOUT_EXCEPTION as the error value
				// and throws code 10099; the rest repeats the connect-timeout report.
				Logger.LOG(TAG, ">>>>>>" + "服务响应超时>>>>" + e.toString());
				if (IdolUtil.checkNet(IdolApplication.getContext())) {
					try {
						HashMap<String, String> paraMap = new HashMap<String, String>();
						String network = StateChecker
								.checkNetwork(IdolApplication.getContext());
						paraMap.put("network", network);
						String api = httpRequest.getURI().toString();
						paraMap.put("api", api);
						String error = HTTP_SOCKET_TIMEOUT_EXCEPTION;
						paraMap.put("error", error);
						String version = IdolUtil
								.getVersionCode(IdolApplication.getContext());
						paraMap.put("version", version);
						if (Build.MODEL != null
								&& !Build.MODEL.equalsIgnoreCase("")
								&& !Build.MODEL.equalsIgnoreCase("null")) {
							paraMap.put("machine", Build.MODEL);
						}
						paraMap.put("userid", UserParamSharedPreference
								.getInstance().getUserId(
										IdolApplication.getContext()));
						paraMap.put("imei",
								IdolUtil.getIMEI(IdolApplication
										.getContext()));

						String api_url = "http://stats.service.example/api_mobile/?action=server_report";

						String jsonString = HttpUtility.getInstance()
								.executeNormalTask(HttpMethod.Post, api_url, paraMap);

						Logger.LOG(TAG, ">>>>++++++" + "http error response =="
								+ jsonString);

						try {
							NormalResponse normalResponse = new Gson()
									.fromJson(jsonString,
											NormalResponse.class);

							if (normalResponse != null
									&& normalResponse.getOk() != null
									&& normalResponse.getOk()
											.equalsIgnoreCase("1")) {
								Logger.LOG(TAG, ">>>>>>"
										+ "normalResponse.getOk == 1" + ">>>>>>");
							} else {
								Logger.LOG(TAG, ">>>>>>"
										+ "normalResponse.getOk != 1" + ">>>>>>");
							}
						} catch (Exception e2) {

							e2.printStackTrace();

						}
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}

				throw new RestException(10099,
						"服务连接超时", e.toString(), null);
			} else {
				// Every other failure, such as an unknown host, a refused connection, an
				// IOException from the handler or a runtime exception, becomes code 10097 with no
				// report.
				Logger.LOG(TAG, ">>>>>>" + "网络连接错误>>>>" + e.toString());
				throw new RestException(10097, "网络连接错误",
						e.toString(), null);
			}

		} finally {
			try {
				httpRequest.abort();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return resultBytes;
	}

	/**
	 * Reads the whole body into one array whatever the status code, so an error page comes back as
	 * bytes just like a success.
	 */
	private class ByteDataResponseHandler implements ResponseHandler<byte[]> {

		@Override
		public byte[] handleResponse(HttpResponse response)
				throws ClientProtocolException, IOException {

			HttpEntity entity = response.getEntity();
			// With no entity, toByteArray throws IllegalArgumentException; getBytesResponse then
			// reports that as code 10097.
			byte[] data = EntityUtils.toByteArray(entity);
			// Consuming the content after the array is filled finishes the stream, so the
			// connection can be reused.
			entity.consumeContent();
			return data;
		}

	}

	/**
	 * Follows the same steps and error mapping as getBytesResponse but uses StringResponseHandler.
	 * A non-200 status or a body that fails to ungzip therefore gives null rather than an
	 * exception.
	 */
	private String getStringResponse(HttpRequestBase httpRequest)
			throws RestException {
		String resutString = null;
		try {
			Logger.LOG(TAG, ">>>>++++++" + "httpRequest ==" + httpRequest.getURI().toString());
			preExecuteHttpRequest();
			StringResponseHandler responseHandler = new StringResponseHandler();
			CookieStore httpClientcookieStore = httpClient.getCookieStore();
			if (httpClientcookieStore != null) {
				Logger.LOG(TAG, ">>>>>>++++++getStringResponse httpClient.execute PHPSESSID httpClientcookieStore !=null++++++ ==");
				List<Cookie> cookies = httpClientcookieStore.getCookies();
				if (cookies != null && cookies.size() > 0) {
					Logger.LOG(TAG, ">>>>>>++++++getStringResponse httpClient.execute PHPSESSID cookies.size ==" + cookies.size());
					for (int i = 0; i < cookies.size(); i++) {
						Cookie cookie = cookies.get(i);
						Logger.LOG(TAG, ">>>>>>++++++getStringResponse httpClient.execute PHPSESSID cookie ==" + cookie.getName());
						if ("PHPSESSID".equalsIgnoreCase(cookie.getName())) {
							String PHPSESSID = cookie.getValue();
							Date PHPSESSIDExpiryDate = cookie.getExpiryDate();
							Logger.LOG(TAG, ">>>>>>++++++getStringResponse httpClient.execute PHPSESSID ==" + (PHPSESSID != null ? "***" : null));
							Logger.LOG(TAG, ">>>>>>++++++getStringResponse httpClient.execute PHPSESSID getExpiryDate ==" + PHPSESSIDExpiryDate);
						}
					}
				}
				else
				{
					Logger.LOG(TAG, ">>>>>>++++++getStringResponse httpClient.execute PHPSESSID cookies.size ==0++++++");
				}

			}
			resutString = httpClient.execute(httpRequest, responseHandler);
		} catch (Exception e) {
			Logger.LOG(TAG, "=========HTTP exception ==" + e.toString()
					+ "=================");
			e.printStackTrace();
			onExecuteException(httpRequest);

			// The timeout handling here matches getBytesResponse line for line; a change to it
			// must be repeated in all three execute methods.
			if (e instanceof ConnectTimeoutException) {
				Logger.LOG(TAG, ">>>>>>" + "服务连接超时>>>>" + e.toString());

				if (IdolUtil.checkNet(IdolApplication.getContext())) {
					try {
						HashMap<String, String> paraMap = new HashMap<String, String>();
						String network = StateChecker
								.checkNetwork(IdolApplication.getContext());
						paraMap.put("network", network);
						String api = httpRequest.getURI().toString();
						paraMap.put("api", api);
						String error = HTTP_CONNECT_TIMEOUT_EXCEPTION;
						paraMap.put("error", error);
						String version = IdolUtil
								.getVersionCode(IdolApplication.getContext());
						paraMap.put("version", version);
						if (Build.MODEL != null
								&& !Build.MODEL.equalsIgnoreCase("")
								&& !Build.MODEL.equalsIgnoreCase("null")) {
							paraMap.put("machine", Build.MODEL);
						}
						paraMap.put("userid", UserParamSharedPreference
								.getInstance().getUserId(
										IdolApplication.getContext()));
						paraMap.put("imei",
								IdolUtil.getIMEI(IdolApplication
										.getContext()));

						String api_url = "http://stats.service.example/api_mobile/?action=server_report";

						String jsonString = HttpUtility.getInstance()
								.executeNormalTask(HttpMethod.Post, api_url, paraMap);

						Logger.LOG(TAG, ">>>>++++++" + "http error response =="
								+ jsonString);

						try {
							NormalResponse normalResponse = new Gson()
									.fromJson(jsonString,
											NormalResponse.class);

							if (normalResponse != null
									&& normalResponse.getOk() != null
									&& normalResponse.getOk()
											.equalsIgnoreCase("1")) {
								Logger.LOG(TAG, ">>>>>>"
										+ "normalResponse.getOk == 1" + ">>>>>>");
							} else {
								Logger.LOG(TAG, ">>>>>>"
										+ "normalResponse.getOk != 1" + ">>>>>>");
							}
						} catch (Exception e2) {

							e2.printStackTrace();

						}
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}

				throw new RestException(10098,
						"服务响应超时", e.toString(), null);

			} else if (e instanceof SocketTimeoutException) {
				Logger.LOG(TAG, ">>>>>>" + "服务响应超时>>>>" + e.toString());
				if (IdolUtil.checkNet(IdolApplication.getContext())) {
					try {
						HashMap<String, String> paraMap = new HashMap<String, String>();
						String network = StateChecker
								.checkNetwork(IdolApplication.getContext());
						paraMap.put("network", network);
						String api = httpRequest.getURI().toString();
						paraMap.put("api", api);
						String error = HTTP_SOCKET_TIMEOUT_EXCEPTION;
						paraMap.put("error", error);
						String version = IdolUtil
								.getVersionCode(IdolApplication.getContext());
						paraMap.put("version", version);
						if (Build.MODEL != null
								&& !Build.MODEL.equalsIgnoreCase("")
								&& !Build.MODEL.equalsIgnoreCase("null")) {
							paraMap.put("machine", Build.MODEL);
						}
						paraMap.put("userid", UserParamSharedPreference
								.getInstance().getUserId(
										IdolApplication.getContext()));
						paraMap.put("imei",
								IdolUtil.getIMEI(IdolApplication
										.getContext()));

						String api_url = "http://stats.service.example/api_mobile/?action=server_report";

						String jsonString = HttpUtility.getInstance()
								.executeNormalTask(HttpMethod.Post, api_url, paraMap);

						Logger.LOG(TAG, ">>>>++++++" + "http error response =="
								+ jsonString);

						try {
							NormalResponse normalResponse = new Gson()
									.fromJson(jsonString,
											NormalResponse.class);

							if (normalResponse != null
									&& normalResponse.getOk() != null
									&& normalResponse.getOk()
											.equalsIgnoreCase("1")) {
								Logger.LOG(TAG, ">>>>>>"
										+ "normalResponse.getOk == 1" + ">>>>>>");
							} else {
								Logger.LOG(TAG, ">>>>>>"
										+ "normalResponse.getOk != 1" + ">>>>>>");
							}
						} catch (Exception e2) {

							e2.printStackTrace();

						}
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}

				throw new RestException(10099,
						"服务连接超时", e.toString(), null);
			} else {
				Logger.LOG(TAG, ">>>>>>" + "网络连接错误>>>>" + e.toString());
				throw new RestException(10097, "网络连接错误",
						e.toString(), null);
			}

		} finally {
			try {
				httpRequest.abort();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return resutString;
	}

	/**
	 * Turns a 200 response into a trimmed string and records the session cookie as it goes. It
	 * runs inside execute on the request's thread and reads the outer class's shared httpClient
	 * field directly.
	 */
	private class StringResponseHandler implements ResponseHandler<String> {

		@Override
		public String handleResponse(HttpResponse response)
				throws ClientProtocolException, IOException {

			LOGD("[[HttpUtil::handleResponse]] http response status = "
					+ response.getStatusLine().getStatusCode());

			// Any other status, including redirects left unfollowed by createHttpParams, returns
			// null without reading the body.
			if (response.getStatusLine().getStatusCode() == 200) {
				try {

					// The session is captured only once: while preferences hold a usable id,
					// cookies from later responses are not copied, so a new id issued by the
					// server is not stored while the old one remains.
					String PHPSESSID = UsercookieSharedPreference.getInstance()
							.getCookie(IdolApplication.getContext());
					if (PHPSESSID != null && !PHPSESSID.equalsIgnoreCase("") && !PHPSESSID.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, "handleResponse PHPSESSID != null");
					}
					else
					{
						// no session id stored yet: take it from the client's cookies
						CookieStore httpClientcookieStore = httpClient.getCookieStore();
						if (httpClientcookieStore != null) {
							Logger.LOG(TAG, ">>>>>>++++++handleResponse PHPSESSID httpClientcookieStore !=null++++++ ==");
							List<Cookie> cookies = httpClientcookieStore
									.getCookies();
							// Every cookie named PHPSESSID, ignoring case, is written, and if
							// several match the last one in the store's order wins. The client
							// processes Set-Cookie headers before the handler runs, so a session
							// set by this very response is already in the store here.
							for (int i = 0; i < cookies.size(); i++) {
								Cookie cookie = cookies.get(i);
								Logger.LOG(TAG, ">>>>>>++++++handleResponse PHPSESSID cookie ==" + cookie.getName());
								if ("PHPSESSID".equalsIgnoreCase(cookie.getName())) {
									String PHPSESSID_new = cookie.getValue();
									Date PHPSESSIDExpiryDate = cookie
											.getExpiryDate();
									Logger.LOG(TAG, ">>>>>>++++++handleResponse PHPSESSID ==" + (PHPSESSID_new != null ? "***" : null));
									Logger.LOG(TAG, ">>>>>>++++++handleResponse PHPSESSID getExpiryDate ==" + PHPSESSIDExpiryDate);
									UsercookieSharedPreference.getInstance()
											.setCookie(IdolApplication.getContext(),
													PHPSESSID_new);
									// The expiry is stored as Date.toString text only when the
									// cookie has one; a cookie with no expiry leaves any earlier
									// stored expiry unchanged.
									if (PHPSESSIDExpiryDate != null) {
										UsercookieSharedPreference
												.getInstance().setCookieExpiryDate(IdolApplication.getContext(), PHPSESSIDExpiryDate.toString());
									}
								}
							}
						}
					}

					HttpEntity entity = response.getEntity();
					LOGD("[HttpUtil]:: try ungzip first");
					// An IOException while reading or ungzipping the body is caught below, and the
					// method then returns null instead of throwing.
					String restString = StringUtil.unGzipBytesToString(entity
							.getContent()).trim();
					entity.consumeContent();
					return restString;
				} catch (IOException ioe) {
					LOGD("[HttpUtil]::ungzip fail");
					ioe.printStackTrace();
					try {
						// The entity is consumed on failure too, so the connection is not left
						// holding unread content.
						response.getEntity().consumeContent();
					} catch (Exception oe) {
						oe.printStackTrace();
					}
				}
			}

			return null;
		}
	}

	/**
	 * Decodes the body into a Bitmap whatever the status code; BitmapFactory.decodeStream returns
	 * null when the bytes are not an image, and that null is passed straight back.
	 */
	private class BitmapResponseHandler implements ResponseHandler<Bitmap> {
		@Override
		public Bitmap handleResponse(HttpResponse response)
				throws ClientProtocolException, IOException {

			HttpEntity entity = response.getEntity();
			Bitmap bitmap = BitmapFactory
					.decodeStream(entity.getContent());
			entity.consumeContent();
			return bitmap;
		}

	}

	/**
	 * Follows the same steps and error mapping as getBytesResponse, using BitmapResponseHandler.
	 * The image is decoded from the stream inside execute, so it is fully in memory before the
	 * connection is released.
	 */
	private Bitmap getBitmapResponse(HttpRequestBase httpRequest)
			throws RestException {
		Bitmap resultBitmap = null;
		try {
			Logger.LOG(TAG, ">>>>" + "httpRequest ==" + httpRequest.getURI().toString());
			preExecuteHttpRequest();
			BitmapResponseHandler responseHandler = new BitmapResponseHandler();
			CookieStore httpClientcookieStore = httpClient.getCookieStore();
			if (httpClientcookieStore != null) {
				Logger.LOG(TAG, ">>>>>>++++++getBitmapResponse httpClient.execute PHPSESSID httpClientcookieStore !=null++++++ ==");
				List<Cookie> cookies = httpClientcookieStore.getCookies();
				if (cookies != null && cookies.size() > 0) {
					Logger.LOG(TAG, ">>>>>>++++++getBitmapResponse httpClient.execute PHPSESSID cookies.size ==" + cookies.size());
					for (int i = 0; i < cookies.size(); i++) {
						Cookie cookie = cookies.get(i);
						Logger.LOG(TAG, ">>>>>>++++++getBitmapResponse httpClient.execute PHPSESSID cookie ==" + cookie.getName());
						if ("PHPSESSID".equalsIgnoreCase(cookie.getName())) {
							String PHPSESSID = cookie.getValue();
							Date PHPSESSIDExpiryDate = cookie.getExpiryDate();
							Logger.LOG(TAG, ">>>>>>++++++getBitmapResponse httpClient.execute PHPSESSID ==" + (PHPSESSID != null ? "***" : null));
							Logger.LOG(TAG, ">>>>>>++++++getBitmapResponse httpClient.execute PHPSESSID getExpiryDate ==" + PHPSESSIDExpiryDate);
						}
					}
				}
				else
				{
					Logger.LOG(TAG, ">>>>>>++++++getBitmapResponse httpClient.execute PHPSESSID cookies.size ==0++++++");
				}

			}
			resultBitmap = httpClient.execute(httpRequest, responseHandler);

		} catch (Exception e) {
			Logger.LOG(TAG, "=========HTTP exception ==" + e.toString()
					+ "=================");
			e.printStackTrace();
			onExecuteException(httpRequest);

			if (e instanceof ConnectTimeoutException) {
				Logger.LOG(TAG, ">>>>>>" + "服务连接超时>>>>" + e.toString());

				if (IdolUtil.checkNet(IdolApplication.getContext())) {
					try {
						HashMap<String, String> paraMap = new HashMap<String, String>();
						String network = StateChecker
								.checkNetwork(IdolApplication.getContext());
						paraMap.put("network", network);
						String api = httpRequest.getURI().toString();
						paraMap.put("api", api);
						String error = HTTP_CONNECT_TIMEOUT_EXCEPTION;
						paraMap.put("error", error);
						String version = IdolUtil
								.getVersionCode(IdolApplication.getContext());
						paraMap.put("version", version);
						if (Build.MODEL != null
								&& !Build.MODEL.equalsIgnoreCase("")
								&& !Build.MODEL.equalsIgnoreCase("null")) {
							paraMap.put("machine", Build.MODEL);
						}
						paraMap.put("userid", UserParamSharedPreference
								.getInstance().getUserId(
										IdolApplication.getContext()));
						paraMap.put("imei",
								IdolUtil.getIMEI(IdolApplication
										.getContext()));

						String api_url = "http://stats.service.example/api_mobile/?action=server_report";

						String jsonString = HttpUtility.getInstance()
								.executeNormalTask(HttpMethod.Post, api_url, paraMap);

						Logger.LOG(TAG, ">>>>++++++" + "http error response =="
								+ jsonString);

						try {
							NormalResponse normalResponse = new Gson()
									.fromJson(jsonString,
											NormalResponse.class);

							if (normalResponse != null
									&& normalResponse.getOk() != null
									&& normalResponse.getOk()
											.equalsIgnoreCase("1")) {
								Logger.LOG(TAG, ">>>>>>"
										+ "normalResponse.getOk == 1" + ">>>>>>");
							} else {
								Logger.LOG(TAG, ">>>>>>"
										+ "normalResponse.getOk != 1" + ">>>>>>");
							}
						} catch (Exception e2) {

							e2.printStackTrace();

						}
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}

				throw new RestException(10098,
						"服务响应超时", e.toString(), null);

			} else if (e instanceof SocketTimeoutException) {
				Logger.LOG(TAG, ">>>>>>" + "服务响应超时>>>>" + e.toString());
				if (IdolUtil.checkNet(IdolApplication.getContext())) {
					try {
						HashMap<String, String> paraMap = new HashMap<String, String>();
						String network = StateChecker
								.checkNetwork(IdolApplication.getContext());
						paraMap.put("network", network);
						String api = httpRequest.getURI().toString();
						paraMap.put("api", api);
						String error = HTTP_SOCKET_TIMEOUT_EXCEPTION;
						paraMap.put("error", error);
						String version = IdolUtil
								.getVersionCode(IdolApplication.getContext());
						paraMap.put("version", version);
						if (Build.MODEL != null
								&& !Build.MODEL.equalsIgnoreCase("")
								&& !Build.MODEL.equalsIgnoreCase("null")) {
							paraMap.put("machine", Build.MODEL);
						}
						paraMap.put("userid", UserParamSharedPreference
								.getInstance().getUserId(
										IdolApplication.getContext()));
						paraMap.put("imei",
								IdolUtil.getIMEI(IdolApplication
										.getContext()));

						String api_url = "http://stats.service.example/api_mobile/?action=server_report";

						String jsonString = HttpUtility.getInstance()
								.executeNormalTask(HttpMethod.Post, api_url, paraMap);

						Logger.LOG(TAG, ">>>>++++++" + "http error response =="
								+ jsonString);

						try {
							NormalResponse normalResponse = new Gson()
									.fromJson(jsonString,
											NormalResponse.class);

							if (normalResponse != null
									&& normalResponse.getOk() != null
									&& normalResponse.getOk()
											.equalsIgnoreCase("1")) {
								Logger.LOG(TAG, ">>>>>>"
										+ "normalResponse.getOk == 1" + ">>>>>>");
							} else {
								Logger.LOG(TAG, ">>>>>>"
										+ "normalResponse.getOk != 1" + ">>>>>>");
							}
						} catch (Exception e2) {

							e2.printStackTrace();

						}
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}

				throw new RestException(10099,
						"服务连接超时", e.toString(), null);
			} else {
				Logger.LOG(TAG, ">>>>>>" + "网络连接错误>>>>" + e.toString());
				throw new RestException(10097, "网络连接错误",
						e.toString(), null);
			}

		} finally {
			try {
				httpRequest.abort();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return resultBitmap;
	}

	/**
	 * Uses the stored context. It returns true as soon as any network from getAllNetworkInfo is
	 * CONNECTED, and false when the context, the service or the array is missing or nothing is
	 * connected. A connected network does not mean any server can be reached.
	 */
	@Override
	public boolean isNetworkAvailable() {
		if (mcontext == null) {
			LOGD("[[checkNetworkAvailable]] check context null");
			return false;
		}

		Context context = mcontext;

		ConnectivityManager conManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conManager == null) {
			LOGD("[[checkNetworkAvailable]] connectivity null");
			return false;
		}

		NetworkInfo[] info = conManager.getAllNetworkInfo();
		if (info != null) {
			for (int i = 0; i < info.length; i++) {
				if (info[i].getState() == NetworkInfo.State.CONNECTED)
					return true;
			}
		}

		return false;
	}

	/**
	 * Logs through android.util.Log only when DEBUG was true at class load; the many Logger.LOG
	 * calls are not governed by this flag.
	 */
	private static final void LOGD(String msg) {
		if (DEBUG)
			Log.d(TAG, msg);
	}

	/**
	 * Returns at once. A background thread shuts down the connection manager, which closes all of
	 * its connections, then builds a fresh client through initHttp. Until that thread runs,
	 * requests keep using the old client, and the instance from getInstance stays the same
	 * throughout.
	 */
	public void shutdown() {
		Thread thread = new Thread() {
			@Override
			public void run() {
				if (httpClient != null) {
					httpClient.getConnectionManager().shutdown();
					httpClient = null;
					initHttp();
				}
			}
		};
		thread.start();
	}

}
