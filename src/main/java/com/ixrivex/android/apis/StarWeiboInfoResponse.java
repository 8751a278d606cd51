/*
 * Holds the decoded list of stars with weibo online data as a StarInfoListItem array under "list".
 * toString prints it.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * The stars whose weibo online data can be shown.
 */
public class StarWeiboInfoResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    /**
     * This is null when the key is absent, so check it before indexing.
     */
    @JsonProperty("list")
    public StarInfoListItem[] list;

    @Override
    public String toString() {
        return "StarWeiboInfoResponse{" +
                "list=" + java.util.Arrays.toString(list) +
                '}';
    }
}
