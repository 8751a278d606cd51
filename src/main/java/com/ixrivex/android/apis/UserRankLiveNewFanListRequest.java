/*
 * Calls the same get_pay_live_diamond_list action on the same base URL as UserRankLiveListRequest,
 * with the same messageid, page and count parameters. The difference is the reply type:
 * UserRankLiveNewFanListResponse, whose entries are UserRankLiveNew rather than UserRankLive. The
 * Builder fills the three fields on one request and create returns it.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://data.fanclub.example/api_moblie_idol.php?action=")
@RestMethodName(value = "get_pay_live_diamond_list")
@OptionalSessionKey
public class UserRankLiveNewFanListRequest extends RestRequestBase<UserRankLiveNewFanListResponse> {

    @OptionalParam(value = "messageid")
    public String messageid;
    @OptionalParam(value = "page")
    public int page;
    @OptionalParam(value = "count")
    public int count;

    public static class Builder {

        private UserRankLiveNewFanListRequest request = new UserRankLiveNewFanListRequest();

        /**
         * Copies messageid, page and count unchecked; create hands back this same instance each
         * time.
         */
        public Builder(String accessToken, String tokenSecret, String nonceStr, String messageid, int page, int count) {
            request.messageid = messageid;
            request.page = page;
            request.count = count;
        }

        public UserRankLiveNewFanListRequest create() {
            return request;
        }
    }

}
