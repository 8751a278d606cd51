/*
 * Holds the star list from the reply as an array of StarInfoListItem, bound to the JSON key
 * "list".
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 订阅偶像列表响应
 *
 */
public class FanclubIdolListResponse extends ResponseBase {

    private static final long serialVersionUID = 1L;

    @JsonProperty("list")
    public StarInfoListItem[] list;
}
