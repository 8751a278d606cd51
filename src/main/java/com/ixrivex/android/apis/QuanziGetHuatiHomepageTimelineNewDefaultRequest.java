/*
 * Declares the get_userquan_timeline_default request on the data host, paged by page and count
 * with an optional offset string, and answered with list, sys_time and allcount.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol_userquanzi.php?action=")
@RestMethodName("get_userquan_timeline_default")
@OptionalSessionKey
public class QuanziGetHuatiHomepageTimelineNewDefaultRequest extends RestRequestBase<QuanziGetHuatiHomepageTimelineNewDefaultResponse> {
	
	@RequiredParam("page")
	public int page;
	
	@RequiredParam("count")
	public int count;
	
	@OptionalParam("offset")
	public String offset;
	
	public static class Builder {
        private QuanziGetHuatiHomepageTimelineNewDefaultRequest request = new QuanziGetHuatiHomepageTimelineNewDefaultRequest();

        /**
         * Only page, count and offset are stored; sys_time, qzid and userid are accepted but
         * dropped, so they never reach the request.
         */
        public Builder(String sys_time, String qzid, String userid, int page, int count, String offset) {
        	request.page = page;
        	request.count = count;
        	request.offset = offset;
        }
        
        /**
         * Returns the Builder's single instance, so two calls to create give the same object.
         */
        public QuanziGetHuatiHomepageTimelineNewDefaultRequest create() {
            return request;
        } 
	}
}
