/*
 * Declares the tourist_login call, sent as a POST with an optional session key and no parameters
 * of its own. The Builder only creates the empty request, and create returns that same instance
 * each time.
 */
package com.ixrivex.android.apis.loginregister;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName(value = "tourist_login")
@RestHttpBaseUrl(value = "http://user.app.example/tourist.php?action=")
@OptionalSessionKey
@RestHttpMethod(value = "post")
public class TouristsUserLoginRequest extends RestRequestBase<TouristsUserLoginResponse> {

    public static class Builder {
        private TouristsUserLoginRequest moudle = new TouristsUserLoginRequest();

        public TouristsUserLoginRequest create() {
            return moudle;
        }
    }
}
