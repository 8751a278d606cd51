/*
 * Describes the get_theme_single request for one theme, answered by
 * GetMainFragmentsubscribeResponse from the bean package rather than this one. The Builder stores
 * the theme id, and create() returns the instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.GetMainFragmentsubscribeResponse;
import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.fanclub.example/api_moblie_idol_theme.php?action=")
@RestMethodName("get_theme_single")
@OptionalSessionKey
public class GetMainFragmentsubscribeRequest extends RestRequestBase<GetMainFragmentsubscribeResponse> {


    public static class Builder {
        private GetMainFragmentsubscribeRequest request = new GetMainFragmentsubscribeRequest();

        /**
         * The themeid argument goes into _id, whose annotation gives it the parameter name
         * themeid.
         */
        public Builder(String sessionKey, String terminal, String channel,String themeid) {
            request._id=themeid;
        }

        public GetMainFragmentsubscribeRequest create() {
            return request;
        }
    }

    @OptionalParam("themeid")
    public String _id;

}
