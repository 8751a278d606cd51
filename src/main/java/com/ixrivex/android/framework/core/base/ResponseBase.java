package com.ixrivex.android.framework.core.base;

import java.io.Serializable;

/**
 * 所有接口返回实体的基类，由 JsonMapper 从返回的 JSON 中解析
 */
public class ResponseBase implements Serializable {

	private static final long serialVersionUID = 1L;

}
