/*
 * Describes the V2 fan message list call, whose reply type is StarLightWallZanListV2Response. The
 * star id is tagged required, while user id, page and paging offset are tagged optional. The
 * nested Builder fills all four fields in its constructor, and create() hands the request back.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("get_user_myattitude_message_v2")
/**
 * 获取粉丝留言列表（V2版）
 =>参数名|参数含义|数据类型|限制条件
 starid|请求的明星ID|int|required

 *userid|用户名称|string|optional

 * page|页码|int|optional
 offset|分页位置（用于解决分页抖动问题）|string|optional
 =<返回参数名|返回参数含义|数据类型|限制条件
 allcount|总留言数|number|required
 list|留言列表|array|required
 sys_time|格式化的系统时间|string|required
 */
public class StarLightWallZanListV2Request extends RestRequestBase<StarLightWallZanListV2Response> {
    //starid|请求的明星ID|int|required
    @RequiredParam("starid")
    public int starid;
    //userid|用户名称|string|optional
    @OptionalParam("userid")
    public String userid;
    //page|页码|int|optional
    @OptionalParam("page")
    public int page;
    //offset|分页位置（用于解决分页抖动问题）|string|optional
    @OptionalParam("offset")
    public String offset;
    
    public static class Builder {
        // The concrete request to be built
        private StarLightWallZanListV2Request request = new StarLightWallZanListV2Request();

        /**
         * Sets every tagged field at once, so a request built this way keeps a field at its
         * default only when the caller passes that default. userid and offset are stored as given,
         * null included.
         */
        public Builder(String session, String tokenid, String uuid, int starid, String userid, int page, String offset) {
            super();
            request.starid = starid;
            request.userid = userid;
            request.page = page;
            request.offset = offset;
        }

        /**
         * Returns the one instance held by this Builder rather than a fresh copy.
         */
        public StarLightWallZanListV2Request create() {
            return request;
        }

    }
}
