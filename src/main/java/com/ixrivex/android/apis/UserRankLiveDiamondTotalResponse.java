/*
 * Holds the parsed reply to get_pay_live_diamond_total: the JSON key magic_bean_num is read into
 * the int field bean, which starts at zero as any Java int does.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserRankLiveDiamondTotalResponse extends ResponseBase {
    private static final long serialVersionUID = -7200874649506910532L;

    @JsonProperty("magic_bean_num")
    public int bean;
}
