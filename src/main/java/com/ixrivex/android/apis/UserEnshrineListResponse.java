/*
 * Maps one page of saved items of any type. allcount is the total across all pages, and list holds
 * UserEnshrine entries. Unlike the by-type responses, it has no sys_time field.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.UserEnshrine;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserEnshrineListResponse extends ResponseBase {
    private static final long serialVersionUID = -2158587913306642788L;
    /**
     * 满足条件的全部记录条数
    */
    @JsonProperty("allcount")
    public int allcount;
    
    /**
     * 列表
    */
    @JsonProperty("list")
    public UserEnshrine[] list;
}
