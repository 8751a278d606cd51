/*
 * Parameters for the get_user_visitor call, answered by UserVistorListResponse. The page, count
 * and offset values are sent as optional parameters, and nolist chooses between NEED_LIST (0) and
 * NO_LIST (1).
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("get_user_visitor")
public class UserVistorListRequest extends RestRequestBase<UserVistorListResponse> {

    /**
     * Defaults to NEED_LIST, 0, for a request made without the Builder. The Builder always
     * overwrites it with its nolist argument; for example, passing NO_LIST sends nolist=1.
     */
    @OptionalParam("nolist")
    public int nolist = NEED_LIST;

    @OptionalParam("page")
    public int page;

    @OptionalParam("count")
    public int count;

    @OptionalParam("offset")
    public String offset;

    public static class Builder {
        private UserVistorListRequest mRequest = new UserVistorListRequest();

        public Builder(String session_key, String imei, String sign, int page, int count, String offset, int nolist) {
            mRequest.page = page;
            mRequest.count = count;
            mRequest.offset = offset;
            mRequest.nolist = nolist;
        }

        public UserVistorListRequest create() {
            return mRequest;
        }
    }

    /**
     * These are compile-time constants, so the field initializer above can use them even though
     * they are declared later.
     */
    public static final int NEED_LIST = 0;
    public static final int NO_LIST = 1;

}
