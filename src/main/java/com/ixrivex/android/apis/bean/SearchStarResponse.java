/*
 * Groups search results from three sources under one response, with public fields that Gson fills
 * directly. The keys sys_time and all_count are mapped onto sysTime and allCount by
 * @SerializedName, while idolstar, weibo and ins must match their JSON keys exactly.
 */
package com.ixrivex.android.apis.bean;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.apis.bean.idol.SearchIdolStar;
import com.ixrivex.android.apis.bean.instagram.SearchIns;
import com.ixrivex.android.apis.bean.weibo.SearchWeibo;
import com.ixrivex.android.framework.core.base.ResponseBase;

public class SearchStarResponse extends ResponseBase{

    @SerializedName("sys_time")
    public long sysTime;
    @SerializedName("all_count")
    public int allCount;
    public SearchIdolStar idolstar;
    public SearchWeibo weibo;
    public SearchIns ins;
}
