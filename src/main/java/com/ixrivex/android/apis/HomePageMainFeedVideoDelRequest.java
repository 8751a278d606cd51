/*
 * Request that deletes one video by its _id through the delete_video method, with an optional
 * session key. The Builder stores only the id, and the reply is decoded into
 * HomePageMainFeedVideoDelResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://update.fanhub.example/api_moblie_idol_video.php?action=")
@RestMethodName("delete_video")
@OptionalSessionKey
public class HomePageMainFeedVideoDelRequest extends RestRequestBase<HomePageMainFeedVideoDelResponse>{
	
    public static class Builder {
        private HomePageMainFeedVideoDelRequest request = new HomePageMainFeedVideoDelRequest();
        public Builder (String session_id, String deviceId, String hash, String _id) {
        	request._id = _id;
        }
        
        public HomePageMainFeedVideoDelRequest create() {
            return request;
        }
    }
	
	/**
	 * Sent under the literal key _id, leading underscore included.
	 */
	@RequiredParam("_id")
	public String _id;
}
