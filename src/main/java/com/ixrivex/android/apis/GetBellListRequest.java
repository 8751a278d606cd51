/*
 * Describes a paged request for the ringtone list of one starid on the fanclub endpoint, parsed
 * into GetBellListResponse; Builder takes starid, page and count and create returns the filled
 * request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol_fanclub.php?action=")
@RestMethodName("get_ringtone_list")
@OptionalSessionKey
public class GetBellListRequest extends RestRequestBase<GetBellListResponse> {

    // required
    @RequiredParam("starid")
    public String starid;

    /**
     * Optional, unlike starid; Builder always sets page and count, passing 0 straight through if
     * given.
     */
    @OptionalParam("page")
    public int page;

    @OptionalParam("count")
    public int count;

    public static class Builder {

        private GetBellListRequest request;

        /**
         * Unlike most builders in this package, this one takes no session, imei or imsi arguments.
         */
        public Builder(String starid, int page, int count) {
            request = new GetBellListRequest();
            request.starid = starid;
            request.page = page;
            request.count = count;
        }

        public GetBellListRequest create() {
            return request;
        }
    }

}
