/*
 * Builds a request for the application status of the user given by userid, sent as the required
 * userid parameter under the get_daren_status action. Unlike the apply request, which states post,
 * no @RestHttpMethod is declared here. Builder sets userid, and create returns the same instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://data.starfan.example/api_moblie_idol_userdaren.php?action=")
@RestMethodName(value = "get_daren_status")
@OptionalSessionKey
public class UserMasterApplyStatusRequest extends RestRequestBase<UserMasterApplyStatusResponse> {
	
	@RequiredParam(value="userid")
	public String userid;
	
	public static class Builder {

        private UserMasterApplyStatusRequest request;

        public Builder(String userid) {
            request = new UserMasterApplyStatusRequest();
            request.userid = userid;
        }

        public UserMasterApplyStatusRequest create() {
            return request;
        }

    }
}
