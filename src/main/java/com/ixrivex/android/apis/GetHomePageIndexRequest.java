/*
 * Describes the get_index_v3_unread_num request for one starid, parsed into
 * GetHomePageIndexResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_index_v3_unread_num")
@OptionalSessionKey
public class GetHomePageIndexRequest extends RestRequestBase<GetHomePageIndexResponse> {

    // required
    @RequiredParam("starid")
    public int starid;

    public static class Builder {

        private GetHomePageIndexRequest request;

        /**
         * The starId argument fills the int field starid; as a primitive it cannot be null, and an
         * unset field would hold 0.
         */
        public Builder(String sessionId, String imei, String imsi, int starId) {
            request = new GetHomePageIndexRequest();
            request.starid = starId;
        }

        /**
         * Returns the same instance each time it is called.
         */
        public GetHomePageIndexRequest create() {
            return request;
        }
    }
    
}
