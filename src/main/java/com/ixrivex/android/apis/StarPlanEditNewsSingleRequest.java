/*
 * Describes the get_admin_news_single call, which fetches one news item's detail by its id for a
 * star. Star id and item id are both tagged required, and a base URL annotation sits beside the
 * method name. The reply type is StarPlanEditNewsSingleResponse, and the nested Builder fills the
 * request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 根据ID获取某偶像某版本的新闻详情
 =>参数名|参数含义|数据类型|限制条件
 * starid|请求的明星ID|int|required
 
 * id|消息ID|string|required
 *
 */
@OptionalSessionKey
@RestMethodName("get_admin_news_single")
@RestHttpBaseUrl("http://a.app.example/api_mobile.php?action=")
public class StarPlanEditNewsSingleRequest extends RestRequestBase<StarPlanEditNewsSingleResponse>{
    //starid|请求的明星ID|int|required
	@RequiredParam("starid")
    public int starid;
    //id|消息ID|string|required
	@RequiredParam("id")
    public String id;
    
	public static class Builder {
        // The concrete request to be built
        private StarPlanEditNewsSingleRequest request = new StarPlanEditNewsSingleRequest();

        public Builder(String session,String tokenid, String uuid,int starid,String id) {
            super();
            // Both values are stored as passed, so a null id reaches the request unchanged and is
            // not checked here.
            request.starid = starid;
            request.id = id;
        }

        public StarPlanEditNewsSingleRequest create() {
            return request;
        }

    }
}
