/*
 * Holds the decoded list of followed stars with their weibo accounts; the framework fills the
 * public list field from the JSON key "list", and toString prints every element through
 * Arrays.toString.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarWithWeiboItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * The followed stars with their weibo accounts.
 */
public class GetUserFollowExplainWithWeiboResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    @JsonProperty("list")
    public StarWithWeiboItem[] list;

    @Override
    public String toString() {
        // Arrays.toString prints "null" when the reply carried no list, so logging an empty
        // response does not throw.
        return "GetUserFollowExplainWithWeiboResponse{" +
                "list=" + java.util.Arrays.toString(list) +
                '}';
    }
}
