/*
 * The reply to get_diamond_list: an allcount number, an array of IdolVirtualcurrency entries and a
 * sys_time string, each bound from the JSON key named on its field.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.IdolVirtualcurrency;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserWalletDetailListResponse extends ResponseBase {


    private static final long serialVersionUID = -7100874649506910534L;

    @JsonProperty("allcount")
    public int allcount;
    @JsonProperty("list")
    public IdolVirtualcurrency[] list;
    @JsonProperty("sys_time")
    public String sys_time;
}
