/*
 * Holds the ringtone list, parsed from the JSON key list as an array of IdolUserBell entries.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.IdolUserBell;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetBellListResponse extends ResponseBase {

    @JsonProperty("list")
    public IdolUserBell[] list;
}
