/*
 * Describes a paged request for the user's saved items of one type, answered with UserEnshrineNews
 * entries. It shares its action name and address with the photo, video and Huati list requests;
 * only the type value and the response class tell them apart. type and page are marked required
 * and count optional, and the Builder sets all three at once.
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
public class UserEnshrineListNewsRequest extends RestRequestBase<UserEnshrineListNewsResponse> {
     /**
     * 类型 1 资讯 2 图片 3 视频 4 话题
*/
    @RequiredParam("type")
     public int type;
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
     
    public UserEnshrineListNewsRequest() {}
    
    public static class Builder {

        private UserEnshrineListNewsRequest request = new UserEnshrineListNewsRequest();

        /**
         * To match the UserEnshrineNews entries expected back, type should be 1, the news code in
         * the shared type list.
         */
        public Builder(int type, int page, int count) {
            request.type = type;
            request.page = page;
            request.count = count;
        }

        public UserEnshrineListNewsRequest create() {
            return request;
        }
    }
}
