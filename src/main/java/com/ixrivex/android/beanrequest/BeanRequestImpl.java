/*
 * Routes each bean request to one of two handlers, chosen by the runtime class of the request. A
 * single, lazily created instance builds a dispatch table once in its constructor: key 1 maps to
 * the Renren handler and key 2 maps to the REST handler. request() picks the key with instanceof
 * checks and forwards the same request object. It returns whatever the chosen handler produces,
 * and any RestException from that handler passes straight through.
 */
package com.ixrivex.android.beanrequest;

import android.content.Context;

import com.ixrivex.android.beanrequest.base.RestBeanRequest;
import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.beanrequest.renren.RenrenBeanRequest;
import com.ixrivex.android.beanrequest.renren.RenrenRequestBase;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.RequestBase;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.framework.core.interfaces.BeanRequestInterface;

import java.util.HashMap;

/**
 * Bean级别的请求封装，根据请求的类型将请求送至对应的实现中
 * 
 */
public class BeanRequestImpl implements BeanRequestInterface {
	
	private static BeanRequestImpl mInstance = null;
	
	private final static boolean DEBUG = IdolGlobalConfig.DEBUG;
	
	private RestHttpUtil mCenter;
	
	private Context mContext;
	
	/**
	 * Keys are the request kinds filled in by loadEnv, and each value comes from its handler's
	 * getInstance.
	 */
	private HashMap<Integer, BeanRequestInterface> mImplements = new HashMap<Integer, BeanRequestInterface>();

	private BeanRequestImpl(Context context) {
		mContext = context;
		loadEnv();
	}
	
	/**
	 * The instance is created on the first call only; later calls return it and ignore the context
	 * they pass in.
	 */
	public static BeanRequestImpl getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new BeanRequestImpl(context);
		}
		return mInstance;
	}
	
	private void loadEnv() {
		if (mCenter == null) {
			mCenter = RestHttpUtil.getInstance(mContext);
		}
		// 1：人人请求，2：REST请求
		mImplements.put(1, RenrenBeanRequest.getInstance(mContext));
		mImplements.put(2, RestBeanRequest.getInstance(mContext));
	}
	
	/***
	 * 根据RequestBase的子类类型选择对应的实现来处理请求
	 */
	@Override
	public <T> T request(RequestBase<T> requestBase) throws RestException {
		int key = -1;
		// The Renren type is tested first, so a request that matches both types is routed to key
		// 1.
		if (requestBase instanceof RenrenRequestBase) {
			key = 1;
		} else if (requestBase instanceof RestRequestBase) {
			key = 2;
		}
		return mImplements.get(key).request(requestBase);
	}

}
