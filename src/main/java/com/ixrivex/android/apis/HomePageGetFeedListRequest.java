/*
 * Paged request for a star's feed through the star_feedlist_v2 method. The Builder copies starid,
 * page, count, offset and format into the annotated fields, which the framework sends under their
 * annotation names. The reply is decoded into HomePageGetFeedListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("star_feedlist_v2")

public class HomePageGetFeedListRequest extends RestRequestBase<HomePageGetFeedListResponse> {
    
    /**
     * Candidate values for news_format, passed in through the Builder's newsFormat argument.
     */
    public static final int NEWS_FORMAT_OLD = 1;
    
    public static final int NEWS_FORMAT_HTML = 2;
    
    
    public static class Builder {
        private HomePageGetFeedListRequest request = new HomePageGetFeedListRequest();
        
        /**
         * Arguments map one to one onto the fields below; newsFormat becomes news_format.
         */
        public Builder (String session_id, String deviceId, String hash, int starid, int page, int count, String offset, int newsFormat) {
            request.starid = starid;
            request.page = page;
            request.count = count;
            request.offset = offset;
            request.news_format = newsFormat;
        }
        
        public HomePageGetFeedListRequest create() {
            return request;
        }
    }
    
    @RequiredParam("starid")
    public int starid;
    
    /**
     * Optional, unlike page and count, so a null offset is allowed.
     */
    @OptionalParam("offset")
    public String offset;
    
    @RequiredParam("page")
    public int page;

    @RequiredParam("count")
    public int count;
    
    /**
     * Marked optional, but as an int it always holds a value, 0 unless the Builder sets it.
     */
    @OptionalParam("news_format")
    public int news_format;
}
