/*
 * Describes the get_admin_news_list_audit call, which pages through news items still awaiting
 * review. Star id, page and count per page are all tagged required, and a base URL annotation sits
 * beside the method name. The nested Builder sets all three ints, and the reply type is
 * StarPlanEditNewsAuditListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 获取所有消息队列中未审核的新闻列表
 *=> 参数名|参数含义|数据类型|限制条件
 * starid|请求的明星ID|int|required
 * page|页码|int|required
 * count|每页显示条数|int|required
 *=< 返回参数名|返回参数含义|数据类型|限制条件
 * allcount|总新闻数|int|required
 * list|新闻队列|array|required
 */
@OptionalSessionKey
@RestMethodName("get_admin_news_list_audit")
@RestHttpBaseUrl("http://a.app.example/api_mobile.php?action=")
public class StarPlanEditNewsAuditListRequest extends RestRequestBase<StarPlanEditNewsAuditListResponse> {
    //* starid|请求的明星ID|int|required
    @RequiredParam("starid")
    public int starid;
    //* page|页码|int|required
    @RequiredParam("page")
    public int page;
    //* count|每页显示条数|int|required
    @RequiredParam("count")
    public int count;
	public static class Builder {
        // The concrete request to be built
        private StarPlanEditNewsAuditListRequest request = new StarPlanEditNewsAuditListRequest();

        /**
         * All three are ints with no range check, so zero or negative page and count values are
         * passed on unchanged.
         */
        public Builder(String session,String tokenid, String uuid,int starid,int page,int count) {
            super();
            request.starid = starid;
            request.page = page;
            request.count = count;
        }

        /**
         * Returns the same instance each time it is called.
         */
        public StarPlanEditNewsAuditListRequest create() {
            return request;
        }

    }
}
