/*
 * Describes an access_token_status call on the login endpoint with one optional parameter, userid,
 * and no HTTP method annotation. To send a userid, set the public field on the instance that
 * create returns.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://user.fanapp.example/login.php?action=")
@RestMethodName("access_token_status")
@OptionalSessionKey
public class CheckWeiboTokenstatusRequest extends RestRequestBase<CheckWeiboTokenstatusResponse> {
    @OptionalParam(value = "userid")
    public String userid;

    public static class Builder {
        private CheckWeiboTokenstatusRequest request;

        // the arguments are not sent; userid stays unset
        public Builder(
                String type,
                String access_token,
                String uid,
                String expires
        ) {
            request = new CheckWeiboTokenstatusRequest();


        }

        /**
         * Returns the instance made in the constructor, and repeated calls give the same object.
         */
        public CheckWeiboTokenstatusRequest create() {
            return request;
        }
    }
}
