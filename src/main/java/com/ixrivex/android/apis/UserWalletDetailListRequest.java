/*
 * A request with no parameters of its own for the get_diamond_list action on the data base URL,
 * answered by UserWalletDetailListResponse. The Builder sets no fields and only returns its single
 * request from create.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://data.example/api_moblie_idol.php?action=")
@RestMethodName("get_diamond_list")
public class UserWalletDetailListRequest extends RestRequestBase<UserWalletDetailListResponse> {

    public static class Builder {
        private UserWalletDetailListRequest mRequest = new UserWalletDetailListRequest();

        public Builder(String session_key, String imei, String sign) {
        }

        public UserWalletDetailListRequest create() {
            return mRequest;
        }
    }
}
