/*
 * Fetches the fixed lunbotu_v2.json file, whose lunbotu key
 * QuanziGetHuatiHomepageLunbotuNewResponse reads; no parameters are declared.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@RestHttpStaticUrlFull("http://static.fanapp.example/userquanzi/lunbotu_v2.json")
@OptionalSessionKey
public class QuanziGetHuatiHomepageLunbotuNewRequest extends RestRequestBase<QuanziGetHuatiHomepageLunbotuNewResponse> {

	public static class Builder {
        /**
         * The constructor discards type, dtime and ttime, so create always returns a request with
         * nothing set, the same instance each time it is called.
         */
        private QuanziGetHuatiHomepageLunbotuNewRequest request = new QuanziGetHuatiHomepageLunbotuNewRequest();
        
        // 参数未使用
        public Builder(String type, String dtime, String ttime) {
        }

        public QuanziGetHuatiHomepageLunbotuNewRequest create() {
            return request;
        } 
	}
	
}
