/*
 * One page of an unofficial star's updates: server time, total and update counts, a weibo switch
 * flag, star info, the item array and an error code read from the body.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class HomePageGetUnofficialFeedListResponse  extends ResponseBase {
    private static final long serialVersionUID = -7903094878453627755L;

    @JsonProperty("sys_time")
    public String sys_time;
    
    @JsonProperty("allcount")
    public int allcount;
    
    @JsonProperty("weibo_switch")
    public int weibo_switch;
    
    @JsonProperty("starinfo")
    public StarInfoListItem starinfo;
    
    @JsonProperty("list")
    public MainFoundsocialDetailItem[] list;
    
    @JsonProperty("update_count")
    public int update_count;
    
    @JsonProperty("error_code")
    public int error_code;
    
    /**
     * Prints every field. Arrays.toString shows the items rather than the array identity, and a
     * null list prints as null.
     */
    @Override
    public String toString() {
    	return "HomePageGetUnofficialFeedListResponse{" +
    			"sys_time=" + "'" + sys_time + "'" +
    			", allcount=" + allcount + 
    			", weibo_switch=" + weibo_switch + 
    			", starinfo=" + starinfo + 
    			", list=" + Arrays.toString(list) +
    			", update_count=" + update_count + 
    			", error_code=" + error_code + "}";
    }
}
