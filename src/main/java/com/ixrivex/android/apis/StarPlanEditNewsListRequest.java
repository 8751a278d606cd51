/*
 * Describes the get_admin_news_list_premix call, which pages through the news held in the message
 * queue. Like the audit list request, it tags star id, page and count per page as required ints
 * and carries a base URL annotation. The nested Builder sets all three, and the reply type is
 * StarPlanEditNewsListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("get_admin_news_list_premix")
@RestHttpBaseUrl("http://a.app.example/api_mobile.php?action=")
/**
 * 获取消息队列中的新闻列表
==> 参数 ===
starid|int |请求的明星ID| 是
page|int |页码 |是
count|int |每页显示条数| 是
<== 返回参数名|返回参数含义|数据类型|限制条件
allcount|总新闻数|int|必传
list|新闻队列|array|必传
 *
 */
public class StarPlanEditNewsListRequest extends RestRequestBase<StarPlanEditNewsListResponse> {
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
        private StarPlanEditNewsListRequest request = new StarPlanEditNewsListRequest();

        /**
         * Has the same fields and argument order as the audit list Builder, so swapping the two
         * classes still compiles but calls the other method.
         */
        public Builder(String session,String tokenid, String uuid,int starid,int page,int count) {
            super();
            request.starid = starid;
            request.page = page;
            request.count = count;
        }

        public StarPlanEditNewsListRequest create() {
            return request;
        }

    }
}
