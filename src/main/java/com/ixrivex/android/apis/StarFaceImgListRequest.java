/*
 * Carries one required int starid for a request to the lock_screen static URL. The reply is parsed
 * as StarFaceImgListResponse, which holds the list of FaceImg entries.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrl;

@OptionalSessionKey
@RestHttpStaticUrl("http://static.fanapp.example/lock_screen")
public class StarFaceImgListRequest extends RestRequestBase<StarFaceImgListResponse> {
	@RequiredParam("starid")
	public int starid;

	/**
	 * Of the four constructor arguments, only starid reaches the request, and create returns the
	 * same instance on each call.
	 */
	public static class Builder {
		private StarFaceImgListRequest starFaceImgListRequest;

		public Builder(String platform, String device_id,
				String versionCode, int starid) {
			starFaceImgListRequest = new StarFaceImgListRequest();
			starFaceImgListRequest.starid = starid;
		}

		public StarFaceImgListRequest create() {
			return starFaceImgListRequest;
		}
	}
}
