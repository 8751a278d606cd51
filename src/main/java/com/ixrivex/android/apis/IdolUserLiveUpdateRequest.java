/*
 * Describes the post call that updates a user live session. It sends id, title, starid, xcid,
 * start_time, live_status, img and send_weibo. The reply is read straight into IdolLive rather
 * than a dedicated response class. The request is filled through the nested Builder in one
 * constructor call.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("update_user_live")
@RestHttpBaseUrl("http://update.paylive.starfan.example/api_moblie_idol_pay_live.php?action=")
@RestHttpMethod("post")
@OptionalSessionKey
public class IdolUserLiveUpdateRequest extends RestRequestBase<IdolLive> {

	@OptionalParam("id")
	public String id;

	//大标题，例如“专访TFBOYS - 直播间专享”
	@OptionalParam("title")
	public String title;
	
	/**
	 * Sent as a string here, while several other requests in this package send starid as an int.
	 */
	@OptionalParam("starid")
	public String starid;
	
	@OptionalParam("xcid")
	public String xcid;

	@OptionalParam("start_time")
	public String start_time;
	
	/** 直播状体：预告=2/直播=1 */
	public static final int LIVE_STATUS_ON = 1;
	public static final int LIVE_STATUS_TRAILER = 2;
	
	/**
	 * Sent as a plain int. The builder does not check it against LIVE_STATUS_ON or
	 * LIVE_STATUS_TRAILER, so a value such as 0 passes through unchanged.
	 */
	@OptionalParam("live_status")
	public int live_status;		
	
	@OptionalParam("img")
	public String img;		

	/**
	 * An int flag passed through unchanged from the builder.
	 */
	@OptionalParam("send_weibo")
	public int send_weibo;		
	
    public static class Builder {
        private IdolUserLiveUpdateRequest mIdolUserLiveUpdateRequest;

        /**
         * Assigns every request field from its arguments. To change one value, a caller must still
         * supply all the others, and any argument passed as null or 0 is sent as that.
         */
        public Builder(String userid, String usertoken, String gsid, String id,
        		String title, String starid, String xcid,
        		String start_time, int live_status, String img, int send_weibo) {
        	mIdolUserLiveUpdateRequest = new IdolUserLiveUpdateRequest();
        	
        	mIdolUserLiveUpdateRequest.id = id;
        	
        	mIdolUserLiveUpdateRequest.title = title;
        	mIdolUserLiveUpdateRequest.starid =  starid;
        	
        	mIdolUserLiveUpdateRequest.xcid =  xcid;
        	mIdolUserLiveUpdateRequest.start_time =  start_time;
        	mIdolUserLiveUpdateRequest.live_status =  live_status;
        	mIdolUserLiveUpdateRequest.img =  img;
        	mIdolUserLiveUpdateRequest.send_weibo = send_weibo;
        }

        public IdolUserLiveUpdateRequest create() {
            return mIdolUserLiveUpdateRequest;
        }
    }
}
