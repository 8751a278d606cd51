/*
 * Records one viewed video under the set_television_history action, sending type, collection_id
 * and video_id as optional parameters. type takes one of the two kinds named by the
 * USER_PLAY_RECORD_VIEW_TYPE constants. Builder copies type, collectionId and videoId, and create
 * then returns the instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://update.starfan.example/api_moblie_idol_television.php?action=")
@RestMethodName(value = "set_television_history")
@OptionalSessionKey
public class UserPlayRecordViewRequest extends RestRequestBase<UserPlayRecordViewResponse> {
	
	/**
	 * 电视剧
	 */
	public static final int USER_PLAY_RECORD_VIEW_TYPE_TELEVISION = 0;
	
	/**
	 * 电影
	 */
	public static final int USER_PLAY_RECORD_VIEW_TYPE_TV = 1;
	
	/**
	 * Starts at USER_PLAY_RECORD_VIEW_TYPE_TELEVISION, value 0, but Builder always overwrites it
	 * with its type argument, so this default applies only to instances filled by hand.
	 */
	@OptionalParam(value = "type")
	public int type = UserPlayRecordViewRequest.USER_PLAY_RECORD_VIEW_TYPE_TELEVISION;
	
	@OptionalParam(value = "collection_id")
	public String collection_id;
	
	@OptionalParam(value = "video_id")
	public String video_id;
	
	
	public static class Builder {

        private UserPlayRecordViewRequest request;

        public Builder(String imei, String mac, String channelId, int type, String collectionId, String videoId) {
            request = new UserPlayRecordViewRequest();
            request.type = type;
            request.collection_id = collectionId;
            request.video_id = videoId;
        }

        public UserPlayRecordViewRequest create() {
            return request;
        }

    }
}
