/*
 * Describes the get_star_theme_message_list request, which pages through entries for one starid
 * and is answered by GetMainFragmentsubscribeHomepageStarListResponse. The Builder has two
 * constructors that fill the same fields. Only the longer one also sets lastSearch, which
 * otherwise stays null.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.fanclub.example/api_moblie_idol_theme.php?action=")
@RestMethodName("get_star_theme_message_list")
@OptionalSessionKey
public class GetMainFragmentsubscribeHomepageStarListRequest extends RestRequestBase<GetMainFragmentsubscribeHomepageStarListResponse> {


    public static class Builder {
        private GetMainFragmentsubscribeHomepageStarListRequest request = new GetMainFragmentsubscribeHomepageStarListRequest();

        /**
         * For example, starid 12, page 1, count 20 and a null offset give a request whose offset
         * and lastSearch are both null.
         */
        public Builder(String sessionKey, String terminal, String channel,int starid, int pageNumber, int countNumber, String offset) {
            request.starid = starid;
            request.page = pageNumber;
            request.count = countNumber;
            request.offset = offset;
        }


        /**
         * This constructor repeats the shorter one and adds lastSearch, so a new field has to be
         * added to both constructors.
         */
        public Builder(String sessionKey, String terminal, String channel,int starid, int pageNumber, int countNumber, String offset,String lastSearch) {
            request.starid = starid;
            request.page = pageNumber;
            request.count = countNumber;
            request.offset = offset;
            request.lastSearch = lastSearch;
        }
        /**
         * Returns the instance filled by whichever constructor ran; each call hands back the same
         * object.
         */
        public GetMainFragmentsubscribeHomepageStarListRequest create() {
            return request;
        }
    }

    @OptionalParam("starid")
    public int starid;
    @OptionalParam("count")
    public int count;
    @OptionalParam("page")
    public int page;
    @OptionalParam("offset")
    public String offset;
    @OptionalParam("lastSearch")
    public String lastSearch;

}
