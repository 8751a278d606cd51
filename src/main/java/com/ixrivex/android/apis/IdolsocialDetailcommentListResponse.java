/*
 * Decoded page of a post's comments as a single array. The total count, the server time and a
 * paging offset come with it, each mapped by its JsonProperty key.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 得到某个说说评论返回体
 */
public class IdolsocialDetailcommentListResponse extends ResponseBase {

    private static final long serialVersionUID = 1L;

    /**
     * One combined list, unlike the first-page response, which splits hot and latest.
     */
    @JsonProperty("list")
    public QuanziHuatiMessagecomment[] list;

    @JsonProperty("allcount")
    public int allcount;

    @JsonProperty("sys_time")
    public String sys_time;

    @JsonProperty("offset")
    public String offset;
}
