/*
 * Describes the get_theme_list_hot request, a paged list of themes that also carries a days value,
 * answered by GetMainFragmentsubscribeSquareListResponse. The Builder sets page, count and days
 * together, and create() returns the instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.fanclub.example/api_moblie_idol_theme.php?action=")
@RestMethodName("get_theme_list_hot")
@OptionalSessionKey
public class GetMainFragmentsubscribeSquareListRequest extends RestRequestBase<GetMainFragmentsubscribeSquareListResponse> {


    public static class Builder {
        private GetMainFragmentsubscribeSquareListRequest request = new GetMainFragmentsubscribeSquareListRequest();

        /**
         * days is a String. The constants below offer "7", "30" and "90", so passing
         * MAIN_FRAGMENT_SUBSCRIBE_SQUARE_DAYS_HOT_30 with page 1 and count 20 sets those three
         * fields.
         */
        public Builder(String sessionKey, String terminal, String channel,int pageNumber,int countNumber,String days) {
            request.page =pageNumber;
            request.count =countNumber;
            request.days =days;
        }

        public GetMainFragmentsubscribeSquareListRequest create() {
            return request;
        }
    }

    @OptionalParam("days")
    public String days = MAIN_FRAGMENT_SUBSCRIBE_SQUARE_DAYS_HOT_7;
    @OptionalParam("count")
    public int count;
    @OptionalParam("page")
    public int page;

    /**
     * HOT_7 is the field default. It only lasts on an instance created without the Builder, since
     * the constructor always overwrites days.
     */
    public static final String MAIN_FRAGMENT_SUBSCRIBE_SQUARE_DAYS_HOT_7 = "7";
    public static final String MAIN_FRAGMENT_SUBSCRIBE_SQUARE_DAYS_HOT_30 = "30";
    public static final String MAIN_FRAGMENT_SUBSCRIBE_SQUARE_DAYS_HOT_90 = "90";


}
