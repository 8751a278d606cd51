/*
 * Holds the combine_all_follow reply, whose only field of its own is the ok flag read from JSON
 * into a private int.
 */
package com.ixrivex.android.apis.loginregister;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class TouristsUsercombineAllFollowResponse extends ResponseBase{

    /**
     * 请求成功标志，1为成功，0为失败
     */
    @JsonProperty("ok")
    private int ok;
}
