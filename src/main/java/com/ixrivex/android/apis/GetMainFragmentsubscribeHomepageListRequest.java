/*
 * Describes the request for the subscription home page timeline. Its annotations name the action
 * get_theme_timeline and an optional session key, and its generic parameter ties it to
 * GetMainFragmentsubscribeHomepageListResponse. Callers build it through the nested Builder, which
 * fills the paging fields in a single constructor call.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.fanclub.example/api_moblie_idol_theme.php?action=")
@RestMethodName("get_theme_timeline")
@OptionalSessionKey
public class GetMainFragmentsubscribeHomepageListRequest extends RestRequestBase<GetMainFragmentsubscribeHomepageListResponse> {


    public static class Builder {
        private GetMainFragmentsubscribeHomepageListRequest request = new GetMainFragmentsubscribeHomepageListRequest();

        /**
         * Copies type, page, count and offset into the request. A null type replaces the TYPE_ALL
         * default with null rather than keeping it.
         */
        public Builder(String sessionKey, String terminal, String channel, String type, int pageNumber, int countNumber, String offset) {
            request.type = type;
            request.page = pageNumber;
            request.count = countNumber;
            request.offset = offset;
        }

        /**
         * Returns the same instance on each call, so requests from one Builder are shared.
         */
        public GetMainFragmentsubscribeHomepageListRequest create() {
            return request;
        }
    }

    @OptionalParam("type")
    public String type = TYPE_ALL;
    @OptionalParam("count")
    public int count;
    @OptionalParam("page")
    public int page;
    @OptionalParam("offset")
    public String offset;

    /**
     * These are the two type values defined here. TYPE_ALL only survives on an instance made
     * without the Builder, since the constructor always overwrites type.
     */
    public static final String TYPE_PUSH= "push";
    public static final String TYPE_ALL = "all";

}
