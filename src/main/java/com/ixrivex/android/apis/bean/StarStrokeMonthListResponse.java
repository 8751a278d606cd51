/*
 * Response carrying the server time, read from the JSON key sys_time, and a list of long values.
 */
package com.ixrivex.android.apis.bean;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

public class StarStrokeMonthListResponse extends ResponseBase {
    @SerializedName("sys_time")
    public long sysTime;
    public List<Long> list;

}
