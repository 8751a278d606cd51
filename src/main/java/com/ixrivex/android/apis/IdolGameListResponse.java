/*
 * Response model whose hot_list key binds to an array of IdolGame entries.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.IdolGame;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolGameListResponse extends ResponseBase {
    @JsonProperty("hot_list")
    public IdolGame[] hot_list;
}
