/*
 * Describes the paged "get_user_enshrine_list" request. Unlike the by-type list requests beside
 * it, it carries no type, so it covers saved items of every kind. page is marked required and
 * count optional. The Builder sets both at once, and create() returns that one instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://data.fanapp.example/api_moblie_idol_enshrine.php?action=")
@RestMethodName(value = "get_user_enshrine_list")
@OptionalSessionKey
public class UserEnshrineListRequest extends RestRequestBase<UserEnshrineListResponse> {
     /**
     * 第几页
*/
    @RequiredParam("page")
     public int page;
     /**
     * 每页显示数量
*/
    @OptionalParam("count")
     public int count;
     
    public UserEnshrineListRequest() {}
    
    public static class Builder {

        private UserEnshrineListRequest request = new UserEnshrineListRequest();

        /**
         * Both values are plain ints, so a page or count never set through this Builder stays at
         * 0.
         */
        public Builder(int page, int count) {
            request.page = page;
            request.count = count;
        }

        public UserEnshrineListRequest create() {
            return request;
        }
    }
}
