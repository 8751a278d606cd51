/*
 * Describes the unfollow call to the user_uncare action on the update base URL, answered by
 * UserUnFollowResponse. It sends userid as a required parameter and imei as an optional one.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://update.example/api_moblie_idol.php?action=")
@RestMethodName("user_uncare")
public class UserUnFollowRequest extends RestRequestBase<UserUnFollowResponse> {

    @OptionalParam("imei")
    public String imei;
    @RequiredParam("userid")
    public String userid;

    /**
     * Each Builder owns one request instance, and create returns that same instance every time it
     * is called.
     */
    public static class Builder {
        private UserUnFollowRequest request = new UserUnFollowRequest();

        public Builder(String session_key, String imei, String sign, String userid) {
            request.imei = imei;
            request.userid = userid;
        }

        public UserUnFollowRequest create() {
            return request;
        }
    }
}
