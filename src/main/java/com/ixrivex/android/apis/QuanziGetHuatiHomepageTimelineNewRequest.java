/*
 * Declares the get_userquan_timeline request on the data host, paged by page and count with an
 * optional offset, plus a notype flag and a required getvideo flag. The Builder sets all five of
 * these, and the reply has the same list, sys_time and allcount shape as the default timeline.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol_userquanzi.php?action=")
@RestMethodName("get_userquan_timeline")
@OptionalSessionKey
public class QuanziGetHuatiHomepageTimelineNewRequest extends RestRequestBase<QuanziGetHuatiHomepageTimelineNewResponse> {
	
	@RequiredParam("page")
	public int page;
	
	@RequiredParam("count")
	public int count;
	
	@OptionalParam("offset")
	public String offset;
	
	public static final int NEED_TYPE = 0;		// 需要分类--老的
	public static final int NOT_NEED_TYPE = 1;	// 不需要分类--新的
	/**
	 * Defaults to 0, which equals NEED_TYPE, when no Builder sets it.
	 */
	@OptionalParam("notype")
	public int notype;
	
	public static final int NEED_GET_VIDEO = 1;
	@RequiredParam("getvideo")
	public int getvideo = NEED_GET_VIDEO;
	
	public static class Builder {
        private QuanziGetHuatiHomepageTimelineNewRequest request = new QuanziGetHuatiHomepageTimelineNewRequest();

        public Builder(String sys_time, String qzid, String userid, int page, int count, String offset, int notype, int getvideo) {
        	request.page = page;
        	request.count = count;
        	request.offset = offset;
        	request.notype = notype;
        	request.getvideo = getvideo;
        }
        
        public QuanziGetHuatiHomepageTimelineNewRequest create() {
            return request;
        } 
	}
}
