/*
 * Describes a paged request for a promotion list fetched from one fixed full URL and parsed into
 * FoundGamepromotionListResponse; Builder fills page, count and offset and create hands back the
 * request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

//静态地址
@RestHttpStaticUrlFull("http://android.fanapp.example/youxi4android.json")
//可选
@OptionalSessionKey
public class FoundGamepromotionListRequest extends RestRequestBase<FoundGamepromotionListResponse> {

    // optional
    @OptionalParam("page")
    public int page;

    // optional
    @OptionalParam("count")
    public int count;

    // optional
    @OptionalParam("offset")
    public String offset;

    /**
     * Holds one request from construction onward, so create adds nothing and only returns it.
     */
    public static class Builder {

        private FoundGamepromotionListRequest request;

        /**
         * Copies page, count and offset into a fresh request as passed; zero counts and a null
         * offset are kept unchanged.
         */
        public Builder(String sessionId, String imei, String imsi,int page,int count,String offset) {
            request = new FoundGamepromotionListRequest();
            request.page =page;
            request.count = count;
            request.offset = offset;
        }

        public FoundGamepromotionListRequest create() {
            return request;
        }
    }

}
