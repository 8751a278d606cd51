/*
 * Request for the home page of an unofficial star. It is posted to the same static URL as
 * HomePageGetAllRequest, with the same starid parameter and optional session key. The only
 * difference is that the reply is decoded into HomePageGetAllUnofficialResponse, which has a
 * different set of sections.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrl;

@RestHttpStaticUrl("http://static.fanhub.example/index_v3/all")
@OptionalSessionKey
public class HomePageGetAllUnofficialRequest extends RestRequestBase<HomePageGetAllUnofficialResponse> {
    
    public static class Builder {
        private HomePageGetAllUnofficialRequest request = new HomePageGetAllUnofficialRequest();
        
        public Builder (String session_id, String deviceId, String hash, int starid) {
            request.starid = starid;
        }
        
        public HomePageGetAllUnofficialRequest create() {
            return request;
        }
    }
    
    @RequiredParam("starid")
    public int starid;
}
