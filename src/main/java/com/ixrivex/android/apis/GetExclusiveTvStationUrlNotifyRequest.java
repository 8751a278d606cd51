/*
 * Describes a request to a fixed static URL for the exclusive TV station notice of one starid; the
 * reply is parsed into ChatRoomNotifyResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrl;

@RestHttpStaticUrl("http://static.fanapp.example/tvnotify")
@OptionalSessionKey
public class GetExclusiveTvStationUrlNotifyRequest extends RestRequestBase<ChatRoomNotifyResponse> {

    @RequiredParam("starid")
    public String starid;

    public static class Builder {

        private GetExclusiveTvStationUrlNotifyRequest request;

        /**
         * Builds a new request with starid set as given; create returns that instance.
         */
        public Builder(String sessionId, String imei, String imsi, String starid) {
            request = new GetExclusiveTvStationUrlNotifyRequest();
            request.starid = starid;
        }

        public GetExclusiveTvStationUrlNotifyRequest create() {
            return request;
        }
    }
    
}
