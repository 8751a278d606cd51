/*
 * Describes a paged "get_user_enshrine_list_by_type" request for the user's saved items of one
 * type, answered with UserEnshrineHuati entries. Besides type, page and count, it carries
 * getvideo. The field initializer sets getvideo to NEED_GET_VIDEO (1), but the Builder overwrites
 * it with whatever value it is given. The public no-argument constructor leaves type, page and
 * count at 0.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://data.fanapp.example/api_moblie_idol_enshrine.php?action=")
@RestMethodName(value = "get_user_enshrine_list_by_type")
@OptionalSessionKey
public class UserEnshrineListHuatiRequest extends RestRequestBase<UserEnshrineListHuatiResponse> {
    /**
     * getvideo参数的默认值
    */
    public static final int NEED_GET_VIDEO  = 1;
    /**
     * 类型 1 资讯 2 图片 3 视频 4 话题
    */
    @RequiredParam("type")
    public int type;
    /**
     * 传1
    */
    @RequiredParam("getvideo")
    public int getvideo = NEED_GET_VIDEO;;
    /**
     * 第几页
    */
    @RequiredParam("page")
    public int page;
    /**
     * 每页显示数量
    */
    @OptionalParam("count")
    public int count;
    
    public UserEnshrineListHuatiRequest() {}
    
    public static class Builder {

        private UserEnshrineListHuatiRequest request = new UserEnshrineListHuatiRequest();

        /**
         * To keep the default, a caller must pass NEED_GET_VIDEO explicitly, because this
         * assignment replaces the field's initial value of 1.
         */
        public Builder(int type, int getvideo, int page, int count) {
            request.type = type;
            request.getvideo = getvideo;
            request.page = page;
            request.count = count;
        }

        public UserEnshrineListHuatiRequest create() {
            return request;
        }
    }
}
