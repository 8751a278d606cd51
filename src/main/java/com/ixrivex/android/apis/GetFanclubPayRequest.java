/*
 * Describes a POST request with action submit_fc_order on the fanclub endpoint, sending starid and
 * platform and parsed into GetFanclubPayResponse; Builder copies both values and create returns
 * the request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_idol_fanclub.php?action=")
@RestHttpMethod("post")
@RestMethodName("submit_fc_order")
@OptionalSessionKey
public class GetFanclubPayRequest extends RestRequestBase<GetFanclubPayResponse> {

    // optional
    @OptionalParam("starid")
    public int starid;
    
    /**
     * Holds the same text as ALIPAY but is a separate constant, so editing one leaves the other
     * unchanged.
     */
    public static final String PAY_CHANNEL_DEFAULT = "alipay";
    
    public static final String ALIPAY = "alipay";
    public static final String WXPAY = "wxpay";
    
    @OptionalParam("platform")
    public String platform;
    

    public static class Builder {

        private GetFanclubPayRequest request;

        /**
         * platform is stored as passed, with no check against the constants above; starid is an
         * int here, unlike the String starid of some other requests.
         */
        public Builder(int starid,String platform) {
            request = new GetFanclubPayRequest();
            request.starid = starid;
            request.platform = platform;
        }

        public GetFanclubPayRequest create() {
            return request;
        }
    }
    
}
