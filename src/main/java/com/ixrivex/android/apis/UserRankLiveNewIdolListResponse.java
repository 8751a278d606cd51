/*
 * Parses the get_allstar_magicbean_list reply. The list key becomes a UserRankLiveNew array, and
 * begindate and enddate are kept as the raw JSON strings; nothing here parses them as dates.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.UserRankLiveNew;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserRankLiveNewIdolListResponse extends ResponseBase {
    private static final long serialVersionUID = -7200874649506910431L;

    @JsonProperty("list")
    public UserRankLiveNew[] list;

    @JsonProperty("enddate")
    public String enddate;

    @JsonProperty("begindate")
    public String begindate;

}
