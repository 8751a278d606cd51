/*
 * Fetches the fixed JSON file at the full static URL; the request declares no fields, so nothing
 * is added to it.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@RestHttpStaticUrlFull("http://static.fanapp.example/quanzi/index/2_html.json")
@OptionalSessionKey
public class QuanziGetHuatiChnRequest extends RestRequestBase<QuanziGetHuatiChnResponse> {

	public static class Builder {
        /**
         * Each Builder owns one request, and create returns that same instance on every call; the
         * constructor's three arguments are never stored.
         */
        private QuanziGetHuatiChnRequest request = new QuanziGetHuatiChnRequest();
        
        // 中文新闻的话题圈子requset 就不需要使用"surl":"2_html",这个参数
        public Builder(String type, String dtime, String ttime) {
        }

        public QuanziGetHuatiChnRequest create() {
            return request;
        } 
	}
	
}
