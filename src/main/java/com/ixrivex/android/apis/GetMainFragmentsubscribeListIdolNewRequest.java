/*
 * Describes the get_theme_new_list request, which carries a single time parameter and is answered
 * by GetMainFragmentsubscribeListIdolNewResponse. The Builder copies the time string into the
 * request, and create() returns it.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.fanclub.example/api_moblie_idol_theme.php?action=")
@RestMethodName("get_theme_new_list")
@OptionalSessionKey
public class GetMainFragmentsubscribeListIdolNewRequest extends RestRequestBase<GetMainFragmentsubscribeListIdolNewResponse> {


    public static class Builder {
        private GetMainFragmentsubscribeListIdolNewRequest request = new GetMainFragmentsubscribeListIdolNewRequest();

        /**
         * time is kept as a String and not parsed, so whatever format the caller passes reaches
         * the field as is.
         */
        public Builder(String sessionKey, String terminal, String channel,String time) {
            request.time = time;
        }

        public GetMainFragmentsubscribeListIdolNewRequest create() {
            return request;
        }
    }

    @OptionalParam("time")
    public String time;

}
