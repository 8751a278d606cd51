/*
 * Describes a request sent as get_user_diamond_prop for the diamond and bean counts in a wallet,
 * typed to PayWalletstatusResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/*
 * 支付 获取用户钱包里钻石和星币数数量
 */
@OptionalSessionKey
@RestMethodName("get_user_diamond_prop")
@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol.php?action=")
public class PayWalletstatusRequest extends RestRequestBase<PayWalletstatusResponse> {

    /**
     * Optional, so a null userid may be passed to the Builder, and the request then has no
     * parameter set.
     */
    @OptionalParam("userid")
    public String userid;

    public static class Builder {
        private PayWalletstatusRequest request = new PayWalletstatusRequest();

        /**
         * Stores userid on the request that create() returns.
         */
        public Builder(String userid) {
            request.userid = userid;
        }

        public PayWalletstatusRequest create() {
            return request;
        }

    }
}
