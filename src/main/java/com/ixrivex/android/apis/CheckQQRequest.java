/*
 * Describes a "checkqquid" call on the login endpoint with openid as its single required
 * parameter; no HTTP method annotation is given. The Builder puts openid into a new request, and
 * create returns that instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://user.fanapp.example/login.php?action=")
@RestMethodName("checkqquid")
@OptionalSessionKey
public class CheckQQRequest extends RestRequestBase<CheckQQResponse> {
    @RequiredParam(value = "openid")
    public String openid;

    public static class Builder {
        private CheckQQRequest request;
        public Builder(String openid) {
            request = new CheckQQRequest();
            request.openid = openid;
        }
        /**
         * Returns the same object each time it is called.
         */
        public CheckQQRequest create() {
            return request;
        }
    }
}
