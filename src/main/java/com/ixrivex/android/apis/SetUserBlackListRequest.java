/*
 * Describes the call that blacklists a user within a circle. It sends three required parameters:
 * qzid, black_userid and limittime. The reply is parsed as SetUserBlackListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://update.starapp.example/api_moblie_idol_userquanzi.php?action=")
@RestMethodName("set_user_blacklist")
public class SetUserBlackListRequest extends RestRequestBase<SetUserBlackListResponse> {
	
	@RequiredParam("qzid")
	public String qzid;
	
	@RequiredParam("black_userid")
	public String black_userid;
	
	/**
	 * Required int parameter, so it always holds a value, taken from the Builder argument.
	 */
	@RequiredParam("limittime")
	public int limittime;
	
	public static class Builder {
		
		private SetUserBlackListRequest request;
		
		/**
		 * The fourth argument, iden, is not stored on the request.
		 */
		public Builder(String qzid, String black_userid, int limittime, String iden) {
			request = new SetUserBlackListRequest();
			request.qzid = qzid;
			request.black_userid = black_userid;
			request.limittime = limittime;
		}
		
		/**
		 * Returns the instance built in the constructor.
		 */
		public SetUserBlackListRequest create() {
			return request;
		}
		
	}
}
