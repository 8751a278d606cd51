/*
 * Describes a POST to the charge_user action of the idol endpoint, with userid optional and text
 * as the one required parameter. Builder copies both into a new request, and create returns it.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_idol.php?action=")
@RestHttpMethod("post")
@RestMethodName("charge_user")
@OptionalSessionKey
public class ChargeUserRequest extends RestRequestBase<ChargeUserResponse> {
    @OptionalParam(value = "userid")
    public String userid;

    /**
     * This is the only required field, but the Builder itself does not reject a null text.
     */
    @RequiredParam(value = "text")
    public String text;

    public static class Builder {
        private ChargeUserRequest request;

        /**
         * The order is userid then text; both are Strings, so swapping them still compiles.
         */
        public Builder(
                String userid,
                String text) {
            request = new ChargeUserRequest();
            request.userid = userid;
            request.text = text;
        }

        public ChargeUserRequest create() {
            return request;
        }
    }
}
