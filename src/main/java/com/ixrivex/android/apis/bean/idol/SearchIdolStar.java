/*
 * Search response with a public list of StarInfoListItem stars and a total count, which Gson fills
 * from the JSON key all_count.
 */
package com.ixrivex.android.apis.bean.idol;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.ArrayList;

public class SearchIdolStar extends ResponseBase {
    public ArrayList<StarInfoListItem> list;
    @SerializedName("all_count")
    public int allCount;
}
