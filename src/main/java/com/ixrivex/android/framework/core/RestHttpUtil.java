/*
 * Single shared entry point for REST work. The first getInstance creates the instance and installs
 * the default HTTP client, bean request and error handler, and the setters can swap any of them
 * later. Each delegating method returns null or false while its implementation is unset. The
 * asynchronous request runs the synchronous one as a ThreadPool job and reports to the listener
 * from that worker thread.
 */
package com.ixrivex.android.framework.core;

import android.content.Context;

import com.ixrivex.android.beanrequest.BeanRequestImpl;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.defaultimpl.errorhandler.ErrorHandlerImpl;
import com.ixrivex.android.defaultimpl.httpclient.HttpClientImpl;
import com.ixrivex.android.framework.core.base.RequestBase;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.framework.core.interfaces.BeanRequestInterface;
import com.ixrivex.android.framework.core.interfaces.ErrorHandlerInterface;
import com.ixrivex.android.framework.core.interfaces.HttpClientInterface;
import com.ixrivex.android.login.RestUser;
import com.ixrivex.android.util.common.ThreadPool;
import com.ixrivex.android.util.logger.Logger;

import org.apache.http.HttpEntity;

public class RestHttpUtil {
	private final static String TAG = "RestHttpUtil";
	private static final boolean DEBUG=IdolGlobalConfig.DEBUG;
	private static RestHttpUtil restHttpUtil = null;
	private HttpClientInterface mHttpClientImpl;
	private BeanRequestInterface mBeanRequestImpl;

	private ErrorHandlerInterface mErrorHandlerImpl;
	private ThreadPool mPool;
	private Context context;
	private RestUser mUser;
	private RestHttpUtil(Context context) {
		this.context = context;
	}

	/**
	 * Only the first call's context is kept; later contexts are ignored. loadImpl runs once, after
	 * the field is assigned, because it reads that static field.
	 */
	public static synchronized RestHttpUtil getInstance(Context context) {
		if (restHttpUtil == null) {
			synchronized (RestHttpUtil.class) {
				if (restHttpUtil == null) {
					restHttpUtil = new RestHttpUtil(context);
					loadImpl(context);
				}
			}
		}
		return restHttpUtil;
	}

	public void setHttpClientImpl(HttpClientInterface impl) {
		this.mHttpClientImpl = impl;
	}
	
	public boolean hasHttpClientImpl() {
		return mHttpClientImpl != null;
	}

	public void setErrorHandlerImpl(ErrorHandlerInterface impl) {
		this.mErrorHandlerImpl = impl;
	}

	public boolean hasErrorHandlerImpl() {
		return mErrorHandlerImpl != null;
	}

	public void setBeanRequestImpl(BeanRequestInterface impl) {
		this.mBeanRequestImpl = impl;
	}

	public boolean hasBeanRequestImpl() {
		return mBeanRequestImpl != null;
	}

	/**
	 * 加载接口的实现类
	 * 
	 * @param context
	 */
	public static void loadImpl(Context context) {
		// Reads the static instance directly, so calling this before getInstance has created it
		// throws a NullPointerException.
		restHttpUtil.setHttpClientImpl(
				HttpClientImpl.getInstance(context));
		restHttpUtil.setBeanRequestImpl(
				BeanRequestImpl.getInstance(context));
		restHttpUtil.setErrorHandlerImpl(
				new ErrorHandlerImpl(context));
	}

	
	/**
	 * 对外统一接口,同步请求
	 * 
	 * @param request
	 * @return
	 * @throws RestException
	 */
	public <T> T request(RequestBase<T> request) throws RestException {
		// Returns null instead of throwing when no bean request implementation is set.
		if (mBeanRequestImpl != null) {
			return mBeanRequestImpl.request(request);
		}
		return null;
	}

	public interface LoginListener {
		public void onLoginSuccess();

		public void onLoginCanceled();
	}

	/**
	 * 对外统一接口 异步请求
	 * 
	 * @param request
	 * @param listener
	 */
	public <T extends ResponseBase> void request(final RequestBase<T> request,
			final ResponseListener<T> listener) {
		// The pool is fetched on the first asynchronous request and reused after that.
		if(mPool==null){
			mPool=ThreadPool.getInstance();
		}
		mPool.submit(new ThreadPool.Job<Void>() {
			@Override
			public Void run(ThreadPool.JobContext jc) {
				try {
					// Runs on a pool thread, so listener callbacks arrive off the caller's thread.
					// Only RestException is routed to onRestException; other exceptions never
					// reach the listener.
					T response = RestHttpUtil.this.request(request);
					if (listener != null) {
						listener.onComplete(response);
					}
				} catch (RestException e) {
					e.printStackTrace();
					if (listener != null) {
						listener.onRestException(e);
					}
				}
				return null;
			}
		});
	}


	
	public boolean isNetworkAvailable() {
		if (mHttpClientImpl != null) {
			return mHttpClientImpl.isNetworkAvailable();
		}
		return false;
	}

	public <T> T getResource(Class<T> clazz, String where, String what,
			HttpEntity postData) throws RestException {
		if (mHttpClientImpl != null) {
			return mHttpClientImpl.getResource(clazz, where, what, postData);
		}
		return null;
	}

	public String getErrorStringByCode(long errorCode) {
		if (mErrorHandlerImpl != null) {
			return mErrorHandlerImpl.getErrorStringByCode(errorCode);
		}
		return null;
	}

	/**
	 * Builds the RestUser once and returns the same object afterwards; synchronized so callers
	 * racing on the first call share a single instance.
	 */
	public synchronized RestUser getUser() {
		if (mUser != null) {
			return mUser;
		}
		mUser = new RestUser();
		Logger.LOG(this, "load user from setting : userId = " + mUser.getUserId());
			
		return mUser;
	}

}
