/*
 * Holds the exchange reply as a public rmb_num string bound to the JSON key of that name.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/*
 * 用户钱包明细 兑换功能 帝豆兑换 返回的数据
 */
public class PayWalletDetailbeanTormbResponse extends ResponseBase {

    public PayWalletDetailbeanTormbResponse() {
        super();
    }
    @JsonProperty("rmb_num")
    public String rmb_num;
    
    
}
