/*
 * Paged request for the pay-live list through get_pay_live_list_all_v2, the same base URL and
 * method as HomePageMainFeedLiveNewListRequest. This version also carries starid and passes type
 * as a string. Every parameter is marked optional, and the reply is decoded into
 * HomePageMainFeedLiveMainHomePageNewListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.fanhub.example/api_moblie_idol_pay_live.php?action=")
@RestMethodName("get_pay_live_list_all_v2")
@OptionalSessionKey
public class HomePageMainFeedLiveMainHomePageNewListRequest extends RestRequestBase<HomePageMainFeedLiveMainHomePageNewListResponse>{
	
	
    public static class Builder {
        private HomePageMainFeedLiveMainHomePageNewListRequest request = new HomePageMainFeedLiveMainHomePageNewListRequest();
        /**
         * Argument order is starid, page, count, then type and recommend, unlike the other live
         * list builder, which takes type first.
         */
        public Builder (String session_id, String deviceId, String hash, 
        		int starid, int page, int count, String type, String recommend) {
        	request.starid = starid;
            request.page = page;
            request.count = count;
            request.type = type;
            request.recommend = recommend;
        }
        
        public HomePageMainFeedLiveMainHomePageNewListRequest create() {
            return request;
        }
    }
    
    /**
     * Marked optional, yet ints cannot be null, so starid, page and count hold 0 unless the
     * Builder sets them.
     */
    @OptionalParam("starid")
    public int starid;
    
    @OptionalParam("page")
    public int page;
	
    @OptionalParam("count")
    public int count;
    
	@OptionalParam("type")
	public String type;
	
	@OptionalParam("recommend")
	public String recommend;
	
	
}
