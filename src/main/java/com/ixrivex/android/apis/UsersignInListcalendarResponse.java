/*
 * The reply to the sign-in calendar request: an array of IdolCalendarDay entries plus
 * register_time and sys_time strings, each bound from its JSON key.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.activity.main.guardian.bean.IdolCalendarDay;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UsersignInListcalendarResponse extends ResponseBase {

    private static final long serialVersionUID = -7200874649506910532L;

    @JsonProperty("list")
    public IdolCalendarDay[] list;

    @JsonProperty("register_time")
    public String register_time;

    @JsonProperty("sys_time")
    public String sys_time;

}
