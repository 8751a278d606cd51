/*
 * Maps one page of saved items of a single type. allcount is the total that matches the query, not
 * the length of list, so list may be shorter. sys_time is the server's time string, and list holds
 * UserEnshrineHuati entries.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.UserEnshrineHuati;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserEnshrineListHuatiResponse extends ResponseBase {
    private static final long serialVersionUID = -2158587913306642788L;
    /**
     * 满足条件的全部记录条数
    */
    @JsonProperty("allcount")
    public int allcount;
    /**
     * 系统时间
    */
    @JsonProperty("sys_time")
    public String sys_time;
    
    /**
     * 列表
    */
    @JsonProperty("list")
    public UserEnshrineHuati[] list;
}
