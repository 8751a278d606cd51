/*
 * Asks get_pay_live_diamond_total's video counterpart, get_video_diamond_total, for a diamond
 * total. It is keyed by two strings, videoid and cid, rather than a message id. The Builder copies
 * both onto the request it created and create returns it, with the reply bound to
 * UserRankVideoDiamondTotalResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://data.fanclub.example/api_moblie_idol.php?action=")
@RestMethodName(value = "get_video_diamond_total")
@OptionalSessionKey
public class UserRankVideoDiamondTotalRequest extends RestRequestBase<UserRankVideoDiamondTotalResponse> {

    @OptionalParam(value = "videoid")
    public String videoid;

    @OptionalParam(value = "cid")
    public String cid;

    public static class Builder {

        private UserRankVideoDiamondTotalRequest request = new UserRankVideoDiamondTotalRequest();

        /**
         * Both ids are stored unchecked; either may be null.
         */
        public Builder(String accessToken, String tokenSecret, String nonceStr, String videoid, String cid) {
            request.videoid = videoid;
            request.cid = cid;
        }

        public UserRankVideoDiamondTotalRequest create() {
            return request;
        }
    }

}
