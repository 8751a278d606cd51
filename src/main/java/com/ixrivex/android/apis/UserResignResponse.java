/*
 * Holds the user_resign reply: three ints read from the JSON keys user_score,
 * user_sign_continuous_day and user_resign_vip_privilege_num, each zero until set, as Java ints
 * start.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserResignResponse extends ResponseBase {
    private static final long serialVersionUID = -7200874649506910532L;

    @JsonProperty("user_score")
    public int user_score;

    @JsonProperty("user_sign_continuous_day")
    public int user_sign_continuous_day;

    @JsonProperty("user_resign_vip_privilege_num")
    public int user_resign_vip_privilege_num;
}
