/*
 * Describes the get_admin_user_info call for one star and one user, with both ids tagged required
 * and a base URL annotation beside the method name. The nested Builder sets the two fields before
 * create() returns the request typed to StarPlanEditProfileResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_admin_user_info")
@OptionalSessionKey
@RestHttpBaseUrl("http://a.app.example/api_mobile.php?action=")
public class StarPlanEditProfileRequest extends RestRequestBase<StarPlanEditProfileResponse> {
    //starid|请求的明星ID|int|required
	@RequiredParam("starid")
    public int starid;
    //userid|用户名称|string|required
	@RequiredParam("userid")
    public String userid;
    
	public static class Builder {
        // The concrete request to be built
        private StarPlanEditProfileRequest request = new StarPlanEditProfileRequest();

        public Builder(String session,String tokenid, String uuid,int starid,String userid) {
            super();
            // Neither value is checked, so a null userid is stored as is.
            request.starid = starid;
            request.userid = userid;
        }

        public StarPlanEditProfileRequest create() {
            return request;
        }

    }
}
