/*
 * Gson-mapped list of recommended stars, with a cursor and the total count read from the
 * "allresult" key.
 */
package com.ixrivex.android.apis.bean;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

public class GetRecommendStarResponse extends ResponseBase {

    public int cursor;
    public List<StarInfoListItem> stars;

    @SerializedName("allresult")
    public int starCount;
}
