/*
 * Has the same fields as FansGuardListResponse plus an int rank. Under Gson, the unannotated list
 * and rank read keys of the same name, while allcount and userinfo are renamed through
 * SerializedName.
 */
package com.ixrivex.android.apis;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

public class FansRankListResponse extends ResponseBase {
    public List<UserInfo> list;
    @SerializedName("allcount")
    public int allCount;
    public int rank;

    //当前用户的信息
    @SerializedName("userinfo")
    public UserInfo userInfo;
}
