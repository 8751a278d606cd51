/*
 * Requests one page of the get_allstar_magicbean_list ranking. Its base URL differs from the one
 * the other live-rank requests use. The Builder sets messageid, page and count on the request
 * created with it, and create returns that one object. The reply is bound to
 * UserRankLiveNewIdolListResponse, which also carries a date range.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://data.fanclub.example/api_moblie_idol_pay_live.php?action=")
@RestMethodName(value = "get_allstar_magicbean_list")
@OptionalSessionKey
public class UserRankLiveNewIdolListRequest extends RestRequestBase<UserRankLiveNewIdolListResponse> {

    @OptionalParam(value = "messageid")
    public String messageid;
    @OptionalParam(value = "page")
    public int page;
    @OptionalParam(value = "count")
    public int count;

    public static class Builder {

        private UserRankLiveNewIdolListRequest request = new UserRankLiveNewIdolListRequest();

        /**
         * Copies the three values unchecked; zero or negative page and count pass through
         * unchanged.
         */
        public Builder(String accessToken, String tokenSecret, String nonceStr, String messageid, int page, int count) {
            request.messageid = messageid;
            request.page = page;
            request.count = count;
        }

        public UserRankLiveNewIdolListRequest create() {
            return request;
        }
    }

}
