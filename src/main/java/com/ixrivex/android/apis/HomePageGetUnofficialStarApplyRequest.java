/*
 * Request that calls add_star_apply_count for one star, sending starid, the device id as imei and
 * a hash value. The reply is decoded into LightenState rather than a dedicated response class.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://update.fanhub.example/api_moblie_idol.php?action=")
@RestMethodName("add_star_apply_count")
@OptionalSessionKey
public class HomePageGetUnofficialStarApplyRequest extends RestRequestBase<LightenState> {
    
    public static class Builder {
        private HomePageGetUnofficialStarApplyRequest request = new HomePageGetUnofficialStarApplyRequest();
        
        /**
         * The hash parameter takes the last argument, hash_value, not the third argument named
         * hash; deviceId is sent as imei.
         */
        public Builder (String session_id, String deviceId, String hash, int starid, String hash_value) {
            request.starid = starid;
            request.imei = deviceId;
            request.hash = hash_value;
        }
        
        public HomePageGetUnofficialStarApplyRequest create() {
            return request;
        }
    }
    
    @RequiredParam("starid")
    public int starid;
    
    @RequiredParam("imei")
    public String imei;
    
    @RequiredParam("hash")
    public String hash;

}
