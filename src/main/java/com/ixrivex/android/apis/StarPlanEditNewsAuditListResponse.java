/*
 * Holds the reply to the audit list call: the total news count, the array of StarPlanEditNews
 * items for the page and a formatted server time, each bound by its @JsonProperty key.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarPlanEditNews;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 获取所有消息队列中未审核的新闻列表
 *=< 返回参数名|返回参数含义|数据类型|限制条件
 * allcount|总新闻数|int|required
 * list|新闻队列|array|required
 * sys_time|格式化的系统时间|string|required
 */
public class StarPlanEditNewsAuditListResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;
    @JsonProperty("allcount")
    public int allcount;
    @JsonProperty("list")
    public StarPlanEditNews[] list;
    @JsonProperty("sys_time")
    public String sys_time;
    
    public StarPlanEditNewsAuditListResponse() {
        super();
    }

}
