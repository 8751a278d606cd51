/*
 * Defines a request that targets a fixed full static URL instead of a method name. It declares no
 * parameter fields, and its reply is parsed as QuanziGetHuatiKoreaResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@OptionalSessionKey
@RestHttpStaticUrlFull("http://static.fanapp.example/quanzi/index/1_html.json")
public class QuanziGetHuatiKoreaRequest extends RestRequestBase<QuanziGetHuatiKoreaResponse> {

	public static class Builder {
		private QuanziGetHuatiKoreaRequest request;

		public Builder(String sign, String time, String app) {

			request = new QuanziGetHuatiKoreaRequest();
		}


		/**
		 * Returns the one instance made in the constructor, so repeated calls hand back the same
		 * request object.
		 */
		public QuanziGetHuatiKoreaRequest create() {
			return request;
		}
	}
}
