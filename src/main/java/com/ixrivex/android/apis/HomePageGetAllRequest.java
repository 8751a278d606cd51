/*
 * Request for the combined home page of one star, sent to a fixed static URL instead of a named
 * REST method, with an optional session key and a required starid. The reply is decoded into
 * HomePageGetAllResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrl;

@RestHttpStaticUrl("http://static.fanhub.example/index_v3/all")
@OptionalSessionKey
public class HomePageGetAllRequest extends RestRequestBase<HomePageGetAllResponse> {
    
    public static class Builder {
        private HomePageGetAllRequest request = new HomePageGetAllRequest();
        
        public Builder (String session_id, String deviceId, String hash, int starid) {
            request.starid = starid;
        }
        
        public HomePageGetAllRequest create() {
            return request;
        }
    }
    
    /**
     * An instance made with new rather than the Builder sends 0 here, the int default.
     */
    @RequiredParam("starid")
    public int starid;
}
