/*
 * Holds wallet counts as strings. The Java names bean and bean_num differ from their JSON keys
 * magic_bean and magic_bean_num, so renaming these fields must keep the annotations.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/*
 * 支付 获取用户钱包里钻石和星币数数量 请求返回的数据
 */
public class PayWalletstatusResponse extends ResponseBase {

    public PayWalletstatusResponse() {
        super();
    }
    
    @JsonProperty("diamond")
    public String diamond;
    
    @JsonProperty("magic_bean")
    public String bean;
    
    @JsonProperty("magic_bean_num")
    public String bean_num;

}
