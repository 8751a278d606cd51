/*
 * Response mapped with Gson's SerializedName rather than the framework's JsonProperty, holding a
 * total count, a month string and a list of rank items.
 */
package com.ixrivex.android.apis;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.apis.bean.GuardRankItem;
import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

public class GuardRankListResponse extends ResponseBase {

    @SerializedName("allcount")
    public int allCount;
    @SerializedName("month")
    public String month;
    @SerializedName("list")
    public List<GuardRankItem> list;

    /**
     * Only allCount and list appear in the text; month is not included.
     */
    @Override
    public String toString() {
        return "GuardRankListResponse{" +
                "allCount=" + allCount +
                ", list=" + list +
                '}';
    }
}
