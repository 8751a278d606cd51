/*
 * Decoded first page of a post's comments. Two comment arrays hold hot and latest entries,
 * alongside the total count, the server time and a paging offset, each bound by its JsonProperty
 * key.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 得到某个说说评论返回体
 */
public class IdolsocialDetailcommentHomepageResponse extends ResponseBase {

    private static final long serialVersionUID = 1L;

    /**
     * Hot and latest come back as separate arrays, so a caller that shows both must merge or order
     * them itself.
     */
    @JsonProperty("hot_list")
    public QuanziHuatiMessagecomment[] hot_list;
    @JsonProperty("latest_list")
    public QuanziHuatiMessagecomment[] latest_list;

    @JsonProperty("allcount")
    public int allcount;

    @JsonProperty("sys_time")
    public String sys_time;

    /**
     * A string, the same type as the request's offset, so it can go into the next request without
     * conversion.
     */
    @JsonProperty("offset")
    public String offset;
}
