/*
 * Describes a parameterless request for paid live status. Its address comes from a dedicated
 * static URL annotation instead of a base address and action name, and it is typed to
 * PayLivestatusResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlPayLivestatus;

/*
 * 支付live 直播状态请求
 */
@OptionalSessionKey
@RestHttpStaticUrlPayLivestatus("http://data.fanapp.example/paylive/live_status")
public class PayLivestatusRequest extends RestRequestBase<PayLivestatusResponse> {
    public static class Builder{
        private PayLivestatusRequest request = new PayLivestatusRequest();
        
        public Builder() {
            super();
        }
        
        public PayLivestatusRequest create() {
            return request;
        }
        
    }
}
