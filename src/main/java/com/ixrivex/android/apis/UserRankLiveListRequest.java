/*
 * Requests one page of the live diamond ranking for a message, through the
 * get_pay_live_diamond_list action, and binds the reply to UserRankLiveListResponse. The Builder
 * writes messageid, page and count onto the single request object it creates with itself, and
 * create returns that object.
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
public class UserRankLiveListRequest extends RestRequestBase<UserRankLiveListResponse> {

    @OptionalParam(value = "messageid")
    public String messageid;
    @OptionalParam(value = "page")
    public int page;
    @OptionalParam(value = "count")
    public int count;

    public static class Builder {

        private UserRankLiveListRequest request = new UserRankLiveListRequest();

        /**
         * Values are copied as given with no range check, so a zero or negative page or count
         * reaches the request unchanged.
         */
        public Builder(String accessToken, String tokenSecret, String nonceStr, String messageid, int page, int count) {
            request.messageid = messageid;
            request.page = page;
            request.count = count;
        }

        /**
         * Returns the instance made when the Builder was constructed; calling create twice yields
         * the same object, not a copy.
         */
        public UserRankLiveListRequest create() {
            return request;
        }
    }

}
