/*
 * Holds the reply for the star schedule video list: a total count and the array of video
 * summaries, each bound to its JSON key.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 爱豆星程动态视频列表返回符
 *
 */
public class StarPlanVideoListResponse extends ResponseBase {

    private static final long serialVersionUID = 1L;

    /**
     * 总共的爱豆星程视频列表简略信息
     */
    @JsonProperty("allcount")
    public int allcount;

    @JsonProperty("list")
    public StarPlanVideo[] list;

}
