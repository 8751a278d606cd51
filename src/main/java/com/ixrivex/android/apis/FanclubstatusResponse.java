/*
 * Binds is_fc as an int, plus fc_expire_time and fc_expire_time_str as two separate strings, each
 * under a JSON key equal to its field name.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 粉丝团/杂志订阅状态查询响应
 * 
 *
 */
public class FanclubstatusResponse extends ResponseBase {

    private static final long serialVersionUID = 1L;
    
    @JsonProperty("is_fc")
    public int is_fc;
    
    @JsonProperty("fc_expire_time")
    public String fc_expire_time;

    @JsonProperty("fc_expire_time_str")
    public String fc_expire_time_str;
    
}
