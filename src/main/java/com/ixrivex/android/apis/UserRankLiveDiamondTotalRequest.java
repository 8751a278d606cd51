/*
 * Describes one call for a live diamond total keyed by a message id. The class annotations supply
 * the base URL and the action name get_pay_live_diamond_total, and the messageid field supplies
 * the query value. The nested Builder fills that field and hands back the finished request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://data.fanclub.example/api_moblie_idol.php?action=")
@RestMethodName(value = "get_pay_live_diamond_total")
@OptionalSessionKey
public class UserRankLiveDiamondTotalRequest extends RestRequestBase<UserRankLiveDiamondTotalResponse> {

    @OptionalParam(value = "messageid")
    public String messageid;

    public static class Builder {

        private UserRankLiveDiamondTotalRequest request = new UserRankLiveDiamondTotalRequest();

        /**
         * Stores messageid on the request created with this Builder, unchecked and possibly null;
         * create then returns that same object on every call.
         */
        public Builder(String accessToken, String tokenSecret, String nonceStr, String messageid) {
            request.messageid = messageid;
        }

        public UserRankLiveDiamondTotalRequest create() {
            return request;
        }
    }

}
