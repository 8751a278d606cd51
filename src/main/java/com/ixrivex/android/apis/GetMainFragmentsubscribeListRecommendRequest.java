/*
 * Describes the get_theme_list_recommend request for the subscription list screen, answered by
 * GetMainFragmentsubscribeListRecommendResponse. It shares its action, its fields and its
 * TYPE_RANDOM default with GetMainFragmentsubscribeHomepageSubscribeListRequest, but returns a
 * different response type.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.fanclub.example/api_moblie_idol_theme.php?action=")
@RestMethodName("get_theme_list_recommend")
@OptionalSessionKey
public class GetMainFragmentsubscribeListRecommendRequest extends RestRequestBase<GetMainFragmentsubscribeListRecommendResponse> {


    public static class Builder {
        private GetMainFragmentsubscribeListRecommendRequest request = new GetMainFragmentsubscribeListRecommendRequest();

        /**
         * Sets type, page and count together; passing TYPE_RANDOM, page 1 and count 10 leaves
         * exactly those three values in the fields.
         */
        public Builder(String sessionKey, String terminal, String channel,String type, int pageNumber,int countNumber) {
            request.type=type;
            request.page =pageNumber;
            request.count =countNumber;
        }

        public GetMainFragmentsubscribeListRecommendRequest create() {
            return request;
        }
    }

    @OptionalParam("type")
    public String type = TYPE_RANDOM;
    @OptionalParam("count")
    public int count;
    @OptionalParam("page")
    public int page;


    /**
     * This is the only type constant defined here, and it is also the field default.
     */
    public static final String TYPE_RANDOM = "random";

}
