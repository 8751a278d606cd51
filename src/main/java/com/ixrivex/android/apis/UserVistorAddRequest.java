/*
 * Describes a GET request to the add_user_visitor action on the update base URL, whose reply is
 * parsed into UserVistorAddResponse. Its only parameter is userid, and that parameter is optional.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://update.example/api_moblie_idol.php?action=")
@RestHttpMethod("get")
@RestMethodName("add_user_visitor")
public class UserVistorAddRequest extends RestRequestBase<UserVistorAddResponse> {

    @OptionalParam("userid")
    public String userid;


    /**
     * Stores userid on one request instance that create then returns, the same instance on each
     * call.
     */
    public static class Builder {
        private UserVistorAddRequest mRequest = new UserVistorAddRequest();

        public Builder(String session_key, String imei, String sign, String userid) {
            mRequest.userid = userid;
        }

        public UserVistorAddRequest create() {
            return mRequest;
        }
    }

}
