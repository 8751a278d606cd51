/*
 * Describes a request that exchanges an amount of magic beans, given as a string. It is sent as
 * the magic_bean2rmb action and typed to PayWalletDetailbeanTormbResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/*
 * 用户钱包明细 兑换功能 帝豆兑换
 */
@OptionalSessionKey
@RestMethodName("magic_bean2rmb")
@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol.php?action=")
public class PayWalletDetailbeanTormbRequest extends RestRequestBase<PayWalletDetailbeanTormbResponse> {

    /**
     * Kept as a string, so the amount is sent as given, with no numeric check in this class.
     */
    @RequiredParam("magic_bean")
    public String magic_bean;
    
    public static class Builder{
        private PayWalletDetailbeanTormbRequest request = new PayWalletDetailbeanTormbRequest();
        
        /**
         * Stores the amount on the one request this Builder creates.
         */
        public Builder(String magic_bean) {
            request.magic_bean = magic_bean;
        }
        
        public PayWalletDetailbeanTormbRequest create() {
            return request;
        }
        
    }
}
