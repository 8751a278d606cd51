/*
 * Describes the get_theme_message_list request, which pages through entries for one theme id and
 * is answered by GetMainFragmentsubscribeMainListResponse. The Builder fills the theme id, page,
 * count and offset in one step, and create() returns the instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.fanclub.example/api_moblie_idol_theme.php?action=")
@RestMethodName("get_theme_message_list")
@OptionalSessionKey
public class GetMainFragmentsubscribeMainListRequest extends RestRequestBase<GetMainFragmentsubscribeMainListResponse> {


    public static class Builder {
        private GetMainFragmentsubscribeMainListRequest request = new GetMainFragmentsubscribeMainListRequest();

        /**
         * The themeid argument lands in the field _id, whose annotation gives it the parameter
         * name themeid, so the argument and the parameter name agree even though the field name
         * differs.
         */
        public Builder(String sessionKey, String terminal, String channel,String themeid, int pageNumber,int countNumber,String offset) {
            request._id=themeid;
            request.page =pageNumber;
            request.count =countNumber;
            request.offset =offset;
        }

        public GetMainFragmentsubscribeMainListRequest create() {
            return request;
        }
    }

    @OptionalParam("themeid")
    public String _id;
    @OptionalParam("count")
    public int count;
    @OptionalParam("page")
    public int page;
    @OptionalParam("offset")
    public String offset;

}
