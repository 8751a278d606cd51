/*
 * The reply to get_user_visitor: an allcount number, an array of UserVistor entries and a sys_time
 * string, each bound from the JSON key named on its field.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.UserVistor;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserVistorListResponse extends ResponseBase {

    private static final long serialVersionUID = -7200874649506910532L;

    @JsonProperty("allcount")
    public int allcount;
    @JsonProperty("list")
    public UserVistor[] list;
    @JsonProperty("sys_time")
    public String sys_time;
}
