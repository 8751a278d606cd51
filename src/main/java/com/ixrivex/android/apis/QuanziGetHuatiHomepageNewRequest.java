/*
 * Fetches the fixed index_v2.json file and reads it as a QuanziGetHuatiHomepageNewResponse; the
 * class declares no parameters.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@RestHttpStaticUrlFull("http://static.fanapp.example/userquanzi/index_v2.json")
@OptionalSessionKey
public class QuanziGetHuatiHomepageNewRequest extends RestRequestBase<QuanziGetHuatiHomepageNewResponse> {

	public static class Builder {
        /**
         * Its constructor arguments are never read, so callers may pass anything, null included,
         * without changing the request.
         */
        private QuanziGetHuatiHomepageNewRequest request = new QuanziGetHuatiHomepageNewRequest();
        
        // 参数未使用
        public Builder(String type, String dtime, String ttime) {
        }

        public QuanziGetHuatiHomepageNewRequest create() {
            return request;
        } 
	}
	
}
