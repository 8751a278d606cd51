/*
 * Requests a page of the video diamond ranking through get_video_diamond_list, keyed by videoid
 * and cid plus page and count. The class declares a method name but no @RestHttpBaseUrl. The
 * Builder fills all four fields on one request and create returns it.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName(value = "get_video_diamond_list")
@OptionalSessionKey
public class UserRankVideoListRequest extends RestRequestBase<UserRankVideoListResponse> {

    @OptionalParam(value = "videoid")
    public String videoid;
    @OptionalParam(value = "cid")
    public String cid;
    @OptionalParam(value = "page")
    public int page;
    @OptionalParam(value = "count")
    public int count;

    public static class Builder {

        private UserRankVideoListRequest request = new UserRankVideoListRequest();

        /**
         * Copies all four values as given; page and count are not range-checked.
         */
        public Builder(String accessToken, String tokenSecret, String nonceStr, String videoid, String cid, int page, int count) {
            request.videoid = videoid;
            request.cid = cid;
            request.page = page;
            request.count = count;
        }

        public UserRankVideoListRequest create() {
            return request;
        }
    }

}
