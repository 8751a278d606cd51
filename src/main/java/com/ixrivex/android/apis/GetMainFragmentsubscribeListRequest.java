/*
 * Describes the get_theme_list request, a paged list of themes whose sort is chosen by order,
 * answered by GetMainFragmentsubscribeListResponse. The Builder copies order, page and count, and
 * create() returns the instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.fanclub.example/api_moblie_idol_theme.php?action=")
@RestMethodName("get_theme_list")
@OptionalSessionKey
public class GetMainFragmentsubscribeListRequest extends RestRequestBase<GetMainFragmentsubscribeListResponse> {


    public static class Builder {
        private GetMainFragmentsubscribeListRequest request = new GetMainFragmentsubscribeListRequest();

        /**
         * The constants below offer ORDER_HOT and ORDER_PUBLIC_TIME, but any string, including
         * null, is stored as given.
         */
        public Builder(String sessionKey, String terminal, String channel,String order, int pageNumber,int countNumber) {
            request.order=order;
            request.page =pageNumber;
            request.count =countNumber;
        }

        public GetMainFragmentsubscribeListRequest create() {
            return request;
        }
    }

    @OptionalParam("order")
    public String order = ORDER_HOT;
    @OptionalParam("page")
    public int page;
    @OptionalParam("count")
    public int count;


    /**
     * These are the two order values. ORDER_HOT is the field default, which the Builder always
     * overwrites.
     */
    public static final String ORDER_HOT = "hot";
    public static final String ORDER_PUBLIC_TIME = "public_time";

}
