/*
 * Describes a GET request with action get_hd_live_url on the vip endpoint, parsed into
 * GetHdUrlResponse; signature and timestamp are required, tvid and payliveid are optional, and
 * Builder takes all four at once.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://vip.fanapp.example/api_moblie_idol_vip.php?action=")
@RestHttpMethod("get")
@RestMethodName("get_hd_live_url")
@OptionalSessionKey
public class GetHdUrlRequest extends RestRequestBase<GetHdUrlResponse> {

    @RequiredParam("signature")
    public String signature;

    /**
     * Kept as a String, so the caller chooses its format; Builder does no conversion.
     */
    @RequiredParam("timestamp")
    public String timestamp;


    @OptionalParam("tvid")
    public String tvid;


    @OptionalParam("payliveid")
    public String payliveid;

    public static class Builder {

        private GetHdUrlRequest request;

        /**
         * Maps the camel-case arguments tvId and payLiveId onto the lower-case fields tvid and
         * payliveid, each stored as given, null included.
         */
        public Builder(String signature, String timestamp, String tvId,String payLiveId) {
            request = new GetHdUrlRequest();
            request.signature = signature;
            request.timestamp = timestamp;
            request.tvid = tvId;
            request.payliveid = payLiveId;
        }

        public GetHdUrlRequest create() {
            return request;
        }
    }
    
}
