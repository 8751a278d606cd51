/*
 * Builds a paged request for the get_pay_live_author_diamond_list action, bound to
 * UserRankLiveNewFanTotalListResponse. It is keyed by userid, where the other live-rank requests
 * here use messageid. The Builder copies userid, page and count onto the single request it owns,
 * and create returns that instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 根据主播id查找粉丝排行榜
 */
@RestHttpBaseUrl(value = "http://data.fanclub.example/api_moblie_idol.php?action=")
@RestMethodName(value = "get_pay_live_author_diamond_list")
@OptionalSessionKey
public class UserRankLiveNewFanTotalListRequest extends RestRequestBase<UserRankLiveNewFanTotalListResponse> {

    @OptionalParam(value = "userid")
    public String userid;
    @OptionalParam(value = "page")
    public int page;
    @OptionalParam(value = "count")
    public int count;

    public static class Builder {

        private UserRankLiveNewFanTotalListRequest request = new UserRankLiveNewFanTotalListRequest();

        /**
         * userid is stored as is, null included, and page and count are not range-checked.
         */
        public Builder(String accessToken, String tokenSecret, String nonceStr, String userid, int page, int count) {
            request.userid = userid;
            request.page = page;
            request.count = count;
        }

        public UserRankLiveNewFanTotalListRequest create() {
            return request;
        }
    }

}
