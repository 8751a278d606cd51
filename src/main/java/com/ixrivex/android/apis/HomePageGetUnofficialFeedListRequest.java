/*
 * Paged request for an unofficial star's update list, sent to the get_star_dongtai_list method
 * under its own base URL with an optional session key. Both Builder constructors fill starid,
 * page, count and offset. Only the longer one also sets lastSearch, so with the shorter one that
 * field stays null. The reply is decoded into HomePageGetUnofficialFeedListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.fanhub.example/api_moblie_idol_star_dongtai.php?action=")
@RestMethodName("get_star_dongtai_list")
@OptionalSessionKey
public class HomePageGetUnofficialFeedListRequest extends RestRequestBase<HomePageGetUnofficialFeedListResponse> {
    
    public static class Builder {
        private HomePageGetUnofficialFeedListRequest request = new HomePageGetUnofficialFeedListRequest();
        
        /**
         * Use this form when continuing from a previous search; lastSearch is copied through
         * unchanged.
         */
        public Builder (String session_id, String deviceId, String hash, int starid, int page, int count, String offset, String lastSearch) {
            request.starid = starid;
            request.page = page;
            request.count = count;
            request.offset = offset;
            request.lastSearch = lastSearch;
        }
        
        /**
         * Leaves lastSearch null, so the optional parameter carries no value.
         */
        public Builder (String session_id, String deviceId, String hash, int starid, int page, int count, String offset) {
            request.starid = starid;
            request.page = page;
            request.count = count;
            request.offset = offset;
        }
        
        public HomePageGetUnofficialFeedListRequest create() {
            return request;
        }
    }
    
    @RequiredParam("starid")
    public int starid;
    
    @OptionalParam("offset")
    public String offset;
    
    @RequiredParam("page")
    public int page;

    @RequiredParam("count")
    public int count;
    
    /**
     * Set only by the eight-argument Builder constructor.
     */
    @OptionalParam("lastSearch")
    public String lastSearch;

}
