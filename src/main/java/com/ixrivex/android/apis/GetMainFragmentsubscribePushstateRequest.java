/*
 * Describes the set_theme_follow_push request, which sets push_state for one themeid and is
 * answered by GetMainFragmentsubscribePushstateResponse. Unlike the other builders here, its
 * Builder takes only the theme id and the state, with no session, terminal or channel arguments.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://update.fanclub.example/api_moblie_idol_theme.php?action=")
@RestMethodName("set_theme_follow_push")
@OptionalSessionKey
public class GetMainFragmentsubscribePushstateRequest extends RestRequestBase<GetMainFragmentsubscribePushstateResponse> {


    public static class Builder {
        private GetMainFragmentsubscribePushstateRequest request = new GetMainFragmentsubscribePushstateRequest();

        /**
         * The constants below give "0" for off and "1" for on. A null argument replaces the
         * SET_THEME_FOLLOW_PUSH_ON default with null.
         */
        public Builder(String themeid,String push_state) {
            request.themeid=themeid;
            request.push_state=push_state;
        }

        public GetMainFragmentsubscribePushstateRequest create() {
            return request;
        }
    }

    @OptionalParam("themeid")
    public String themeid;
    @OptionalParam("push_state")
    public String push_state=SET_THEME_FOLLOW_PUSH_ON;


    public static final String SET_THEME_FOLLOW_PUSH_OFF= "0";
    public static final String SET_THEME_FOLLOW_PUSH_ON = "1";

}
