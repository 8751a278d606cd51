/*
 * Sends a user's attitude toward one message for a given star under the
 * commit_user_guangying_attitude action, with starid, attitude and messageid all required. starid
 * is an int while messageid is a String. Builder copies starId, attitude and messageid into these
 * fields, and create then returns the same instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://update.starfan.example/api_moblie_idol.php?action=")
@RestMethodName(value = "commit_user_guangying_attitude")
@OptionalSessionKey
public class UserPraiseRequest extends RestRequestBase<UserPraiseResponse> {
	
	@RequiredParam(value="starid")
	public int starid;
	
	@RequiredParam(value="attitude")
	public String attitude;
	
	@RequiredParam(value="messageid")
	public String messageid;
	
	public static class Builder {

        private UserPraiseRequest request;

        public Builder(String imei, String mac, String channelId, int starId, String attitude, String messageid) {
            request = new UserPraiseRequest();
            request.starid = starId;
            request.attitude = attitude;
            request.messageid = messageid;
        }

        public UserPraiseRequest create() {
            return request;
        }

    }
}
