/*
 * Sends the user_resign action and declares no parameter fields of its own. Its Builder therefore
 * sets nothing on the request and create returns the instance made with it. The reply is bound to
 * UserResignResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName(value = "user_resign")
@OptionalSessionKey
public class UserResignRequest extends RestRequestBase<UserResignResponse> {

    public static class Builder {

        private UserResignRequest request = new UserResignRequest();

        public Builder(String accessToken, String tokenSecret, String nonceStr) {
        }

        public UserResignRequest create() {
            return request;
        }
    }

}
