/*
 * Mutable pair of a parameter Bundle and a content-type string, created by
 * RequestBase.getRequestEntity with text/plain. Both fields can be replaced through setters, and
 * the constructor accepts any value, including null.
 */
package com.ixrivex.android.framework.core.base;

import android.os.Bundle;

/**
 * 请求实体：请求参数与请求内容类型（text/plain 或 multipart/form-data）
 */
public class RequestEntity {

	public static final String CONTENT_TYPE_TEXT = "text/plain";
	public static final String CONTENT_TYPE_MULTIPART = "multipart/form-data";

	private Bundle basicParams;
	private String contentType;

	public RequestEntity(Bundle basicParams, String contentType) {
		this.basicParams = basicParams;
		this.contentType = contentType;
	}

	public Bundle getBasicParams() {
		return basicParams;
	}

	public void setBasicParams(Bundle basicParams) {
		this.basicParams = basicParams;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
}
