/*
 * Calls del_user_guangying_comment on the non-v2 update endpoint. It sends the star id as a
 * required int and the comment id as a required string, and the reply is parsed as
 * StarLightWallCommentDeleteResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_idol.php?action=")
@RestMethodName("del_user_guangying_comment")
public class StarLightWallCommentDeleteRequest extends RestRequestBase<StarLightWallCommentDeleteResponse> {

	@RequiredParam("starid")
	public int starid;
	
	@RequiredParam("commentid")
	public String commentid;

	public static class Builder {
		private StarLightWallCommentDeleteRequest starLightWallCommentDeleteRequest;

		/**
		 * starid and commentid are copied as given; the platform, device_id and versionCode
		 * arguments do not reach the request.
		 */
		public Builder(String platform, String device_id,
				String versionCode, int starid, String commentid) {
			starLightWallCommentDeleteRequest = new StarLightWallCommentDeleteRequest();
			starLightWallCommentDeleteRequest.starid = starid;
			starLightWallCommentDeleteRequest.commentid = commentid;
		}

		public StarLightWallCommentDeleteRequest create() {
			return starLightWallCommentDeleteRequest;
		}
	}
}
