/*
 * Fetches the fixed news_hanyu.json file from its full static URL and reads it as a
 * QuanziGetHuatiKoreaNewResponse, with no parameters declared.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@RestHttpStaticUrlFull("http://static.fanapp.example/userquanzi/news_hanyu.json")
@OptionalSessionKey
public class QuanziGetHuatiKoreaNewRequest extends RestRequestBase<QuanziGetHuatiKoreaNewResponse> {

	public static class Builder {
        /**
         * type, dtime and ttime go unread, so every Builder produces the same empty request;
         * create returns this one instance.
         */
        private QuanziGetHuatiKoreaNewRequest request = new QuanziGetHuatiKoreaNewRequest();
        
        // 参数未使用
        public Builder(String type, String dtime, String ttime) {
        }

        public QuanziGetHuatiKoreaNewRequest create() {
            return request;
        } 
		
	}
}
