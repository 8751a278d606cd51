/*
 * Describes a gift sent to a video under the add_video_gift action, with a video id, an optional
 * cid, the gift id and count, and a float timestamp as parameters. The Builder takes all five
 * values in one constructor, so every field is set before create returns the request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_idol.php?action=")
@RestMethodName("add_video_gift")
@OptionalSessionKey
public class PresentGiftToVideoRequest extends RestRequestBase<NormalResponse> {
	
	@RequiredParam("videoid")
	public String videoid;
	
	@OptionalParam("cid")
	public String cid;
	
	@RequiredParam("giftid")
	public String giftid;
	
	@RequiredParam("giftnum")
	public int giftnum;
	
	/**
	 * Held as a float, so a value such as 12.5 keeps its fraction, while whole numbers above
	 * 16777216 can no longer all be held exactly.
	 */
	@RequiredParam("timestamp")
	public float timestamp;
	
	public static class Builder {
        private PresentGiftToVideoRequest request = new PresentGiftToVideoRequest();

        public Builder(String videoid, String cid, String giftid, int giftnum, float timestamp) {
        	request.videoid = videoid;
        	request.cid = cid;
        	request.giftid = giftid;
        	request.giftnum = giftnum;
        	request.timestamp = timestamp;
        }
        
        public PresentGiftToVideoRequest create() {
            return request;
        } 
	}
}
