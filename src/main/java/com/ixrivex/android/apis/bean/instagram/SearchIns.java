/*
 * Search response holding the total match count from all_count and the list of matched entries, on
 * top of the fields it inherits from ResponseBase.
 */
package com.ixrivex.android.apis.bean.instagram;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.ArrayList;

public class SearchIns extends ResponseBase{

    @SerializedName("all_count")
    public int allCount;
    public ArrayList<SearchInsEntity> list;
}
