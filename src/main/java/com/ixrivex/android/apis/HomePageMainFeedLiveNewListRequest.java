/*
 * Paged request for the pay-live list through get_pay_live_list_all_v2, filtered by a numeric type
 * and a recommend mode string. The constants give the accepted values, and the Builder copies them
 * with page and count into optional parameters. The reply is decoded into
 * HomePageMainFeedLiveNewListResponse.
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
public class HomePageMainFeedLiveNewListRequest extends RestRequestBase<HomePageMainFeedLiveNewListResponse>{
	
//	1——正在直播　2——直播预告  3——直播回顾
	public static final int HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_ON = 1;
	/**
	 * Trailer and replay constants pair with the mode codes below: 101 or 102 go with type 2, and
	 * 103 or 104 go with type 3.
	 */
	public static final int HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_TRAILER = 2;
	public static final int HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_LAST = 3;
//	数据规则
//	101——粉丝或者艺人推荐数据的预告
//	102——综合数据的预告
//	103——粉丝或者艺人推荐数据的回顾
//	104——综合数据的回顾
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_MODE_RECOMMEND = "101";
	/**
	 * For example, type 2 with recommend 102 asks for trailers drawn from the combined data.
	 */
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_MODE_ALL = "102";
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_MODE_RECOMMEND = "103";
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_MODE_ALL = "104";
	
    public static class Builder {
        private HomePageMainFeedLiveNewListRequest request = new HomePageMainFeedLiveNewListRequest();
        /**
         * Argument order is type, recommend, page, count. Type is an int taken from a TYPE
         * constant, and recommend is one of the MODE strings.
         */
        public Builder (String session_id, String deviceId, String hash, 
        		int type, String recommend, int page, int count) {
        	request.type = type;
            request.recommend = recommend;
            request.page = page;
            request.count = count;
        }
        
        public HomePageMainFeedLiveNewListRequest create() {
            return request;
        }
    }
	
	@OptionalParam("type")
	public int type;
	
	@OptionalParam("recommend")
	public String recommend;
	
    @OptionalParam("page")
    public int page;
	
    @OptionalParam("count")
    public int count;
	
	
}
