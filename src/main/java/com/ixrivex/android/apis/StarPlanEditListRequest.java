/*
 * Describes the get_admin_news_list call for a star's edited news, which carries a base URL
 * annotation next to its method name. Star id, user id, type and page are tagged required, and
 * only offset is optional. The four SORT_ constants are the int codes 0 to 3 that their comments
 * label unpublished, published, shielded and awaiting change. The nested Builder sets all five
 * fields.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_admin_news_list")
@OptionalSessionKey
@RestHttpBaseUrl("http://a.app.example/api_mobile.php?action=")
/**
 * 获取偶像某版本所有新闻列表
 =>参数名|参数含义|数据类型|限制条件
 starid|请求的明星ID|int|required
 userid|用户名称|string|required
 type|编辑新闻类型|int|required
 page|页码|int|required
 offset|分页位置（用于解决分页抖动问题）|string|optional
 */
public class StarPlanEditListRequest extends RestRequestBase<StarPlanEditListResponse> {
    // 1 已发布
	public static final int SORT_PUBLISH_DONE = 1;
    // 0 未发布
	public static final int SORT_PUBLISH_PRE = 0;
    // 2 屏蔽
	public static final int SORT_PUBLISH_SHIELD = 2;
    // 3 待修改
	public static final int SORT_TO_BE_MODIFIED = 3;
    //starid|请求的明星ID|int|required
    @RequiredParam("starid")
    public int starid;
    //userid|用户名称|string|required
    @RequiredParam("userid")
    public String userid;
    //type|编辑新闻类型|int|required
    @RequiredParam("type")
    public int type;    
    //page|页码|int|required
    @RequiredParam("page")
    public int page;
    //offset|分页位置（用于解决分页抖动问题）|string|optional
    @OptionalParam("offset")
    public String offset;
    
    public static class Builder {
        // The concrete request to be built
        private StarPlanEditListRequest request = new StarPlanEditListRequest();

        /**
         * Takes the five query values in the order starid, userid, type, page, offset, which the
         * caller has to match because three of them are ints.
         */
        public Builder(String session, String tokenid,
				String uuid, int starid, String userid,int type,int page,String offset) {
            super();
            request.starid = starid;
            request.userid = userid;
            // type is a plain int with no check, so any value, not only the SORT_ codes, reaches
            // the request.
            request.type = type;
            request.page = page;
            request.offset = offset;
        }

        /**
         * Returns the instance the constructor filled, and each Builder makes exactly one request.
         */
        public StarPlanEditListRequest create() {
            return request;
        }

    }
}
