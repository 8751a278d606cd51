/*
 * Describes the has_bind_open_accound request, which carries a required userid and is parsed into
 * GetBindOpenstatusResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("has_bind_open_accound")
@OptionalSessionKey
public class GetBindOpenstatusRequest extends RestRequestBase<GetBindOpenstatusResponse> {

    // required
    @RequiredParam("userid")
    public String userid;

    public static class Builder {

        private GetBindOpenstatusRequest request;

        /**
         * The userId argument goes into the userid field as given, null included.
         */
        public Builder(String sessionId, String imei, String imsi, String userId) {
            request = new GetBindOpenstatusRequest();
            request.userid = userId;
        }

        /**
         * Returns the instance created in the constructor, not a copy.
         */
        public GetBindOpenstatusRequest create() {
            return request;
        }
    }

}
