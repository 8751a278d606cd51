/*
 * Describes the get_theme_message_list_all_looking request, a paged list answered by
 * GetMainFragmentsubscribeSquareDetailListResponse. It carries count, page and offset, and the
 * Builder fills all three at once before create() returns the instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.fanclub.example/api_moblie_idol_theme.php?action=")
@RestMethodName("get_theme_message_list_all_looking")
@OptionalSessionKey
public class GetMainFragmentsubscribeSquareDetailListRequest extends RestRequestBase<GetMainFragmentsubscribeSquareDetailListResponse> {


    public static class Builder {
        private GetMainFragmentsubscribeSquareDetailListRequest request = new GetMainFragmentsubscribeSquareDetailListRequest();

        /**
         * The timeline argument is stored in offset, so the value callers name timeline is the one
         * annotated as the offset parameter.
         */
        public Builder(String sessionKey, String terminal, String channel,int pageNumber,int countNumber,String timeline) {
            request.page =pageNumber;
            request.count =countNumber;
            request.offset =timeline;
        }

        public GetMainFragmentsubscribeSquareDetailListRequest create() {
            return request;
        }
    }

    @OptionalParam("count")
    public int count;
    @OptionalParam("page")
    public int page;
    @OptionalParam("offset")
    public String offset;

}
