/*
 * Reply model for one fans page: JsonProperty maps allcount and list onto public fields.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.UserFansListItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One page of the user's fans, with how many there are in all.
 */
public class UserFansListResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    @JsonProperty("allcount")
    public int allcount;

    @JsonProperty("list")
    public UserFansListItem[] list;

    @Override
    public String toString() {
        // Arrays.toString prints each element through its own toString and gives "null" when list
        // was never filled, so printing an empty reply does not throw.
        return "UserFansListResponse{" +
                "allcount=" + allcount +
                ", list=" + java.util.Arrays.toString(list) +
                '}';
    }
}
