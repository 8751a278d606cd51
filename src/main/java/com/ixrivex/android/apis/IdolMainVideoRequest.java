/*
 * Request for the home video data of one star, sent as get_index_video_all and parsed into
 * IdolMainVideoResponse. starid is a required int and lastSearch is optional.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName(value = "get_index_video_all")
public class IdolMainVideoRequest
        extends RestRequestBase<IdolMainVideoResponse> {
    @RequiredParam("starid")
    public int starid;
    @OptionalParam("lastSearch")
    public String lastSearch;

    public static class Builder {
        private IdolMainVideoRequest request = new IdolMainVideoRequest();

        /**
         * Leaves lastSearch null; use the five-argument constructor to supply it.
         */
        public Builder(String channelid, String platform, String imei, int starid) {
            request.starid = starid;
        }

        /**
         * Same as the shorter constructor, but it also stores lastSearch.
         */
        public Builder(String channelid, String platform, String imei, int starid, String lastSearch) {
            request.starid = starid;
            request.lastSearch = lastSearch;
        }
        public IdolMainVideoRequest create() {
            return request;
        }
    }
}
