/*
 * Requests get_user_sign_in_detail with no parameter fields. Its reply type is SignState rather
 * than a Response class of its own. The Builder sets nothing and create returns the instance made
 * with it.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName(value = "get_user_sign_in_detail")
@OptionalSessionKey
public class UserSignInDetailRequest extends RestRequestBase<SignState> {

    public static class Builder {

        private UserSignInDetailRequest request = new UserSignInDetailRequest();

        public Builder(String accessToken, String tokenSecret, String nonceStr) {
        }

        public UserSignInDetailRequest create() {
            return request;
        }
    }

}
