/*
 * Fetches the fixed JSON file named in the full static URL, so the request carries no parameters
 * of its own.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@RestHttpStaticUrlFull("http://static.fanapp.example/userquanzi/news_huayu.json")
@OptionalSessionKey
public class QuanziGetHuatiChnNewRequest extends RestRequestBase<QuanziGetHuatiChnNewResponse> {

	public static class Builder {
        /**
         * The Builder constructor ignores its three arguments, so every Builder yields an
         * equivalent empty request whatever values are passed.
         */
        private QuanziGetHuatiChnNewRequest request = new QuanziGetHuatiChnNewRequest();
        
        // 中文新闻的话题圈子requset 就不需要使用"surl":"2_html",这个参数
        public Builder(String type, String dtime, String ttime) {
        }

        public QuanziGetHuatiChnNewRequest create() {
            return request;
        } 
		
	}
}
