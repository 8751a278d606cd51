/*
 * Holds the video diamond total: magic_bean_num is read into the int bean, the same shape as the
 * live total reply.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserRankVideoDiamondTotalResponse extends ResponseBase {
    private static final long serialVersionUID = -7200874649506910532L;

    @JsonProperty("magic_bean_num")
    public int bean;
}
