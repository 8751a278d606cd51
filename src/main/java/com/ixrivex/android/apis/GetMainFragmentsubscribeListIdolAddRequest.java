/*
 * Describes the set_theme_follow request, which follows a theme by its themeid and is sent with
 * the post method named in its annotation. Its reply type is
 * GetMainFragmentsubscribeListIdolAddResponse. The Builder stores the themeid, and create()
 * returns the built instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.fanclub.example/api_moblie_idol_theme.php?action=")
@RestMethodName("set_theme_follow")
@RestHttpMethod("post")
@OptionalSessionKey
public class GetMainFragmentsubscribeListIdolAddRequest extends RestRequestBase<GetMainFragmentsubscribeListIdolAddResponse> {


    public static class Builder {
        private GetMainFragmentsubscribeListIdolAddRequest request = new GetMainFragmentsubscribeListIdolAddRequest();

        /**
         * Stores themeid as given without checks, so an empty or null id reaches the request
         * unchanged.
         */
        public Builder(String sessionKey, String terminal, String channel,String themeid) {
            request.themeid = themeid;
        }

        public GetMainFragmentsubscribeListIdolAddRequest create() {
            return request;
        }
    }

    @OptionalParam("themeid")
    public String themeid;

}
