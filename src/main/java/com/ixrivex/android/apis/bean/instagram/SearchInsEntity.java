/*
 * One search hit. Gson fills every field by its own name except insId, which comes from the insid
 * key, and starinfo carries the nested star information object.
 */
package com.ixrivex.android.apis.bean.instagram;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.framework.core.base.ResponseBase;

public class SearchInsEntity extends ResponseBase{

    public String description;

    @SerializedName("insid")
    public String insId;
    public String logo_img;
    public String name;
    public int nofollow;
    public String platform;
    public int sid;
    public int verify;

    public StarInfoListItem starinfo;
}
