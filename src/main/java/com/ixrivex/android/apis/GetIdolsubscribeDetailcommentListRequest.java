/*
 * Request model for a paged comment list under one messageid on the theme endpoint. The Builder
 * copies messageid, page, offset and order into one request, which create returns. Compared with
 * GetHotMoviesDetailcommentListRequest, it has no qzid or getadmin, and it gives order a default.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_message_comment_list")
@RestHttpBaseUrl("http://data.idol001.com/api_moblie_idol_theme.php?action=")
@OptionalSessionKey
public class GetIdolsubscribeDetailcommentListRequest extends RestRequestBase<GetIdolsubscribeDetailcommentListResponse>{
    @RequiredParam(value="messageid") 
    public String messageid;
    @RequiredParam(value="page") 
    public int page;
    @OptionalParam(value="offset") 
    public String offset;
    /**
     * The allowed order values, matching the string values in
     * GetHotMoviesDetailcommentListRequest.
     */
    public static final String TIME = "time";
	public static final String HOT = "hot";
	public static final String TIME_REV = "time_rev";
    /**
     * order starts as HOT, but the Builder always assigns its order argument. The default
     * therefore only survives when the request is made without the Builder, and passing null to
     * the Builder yields null.
     */
    @RequiredParam(value="order") 
    public String order = HOT;
    
    public static class Builder {
        private GetIdolsubscribeDetailcommentListRequest req = new GetIdolsubscribeDetailcommentListRequest();

        public Builder(
        /**登录成功的时候返回的session*/
        String sessionId,
        /**登录成功的时候返回的session_key用来跟服务器加密*/
        String session_secret,
        /**用来跟服务器加密用的字符串*/
        String sign,
        String messageid,int page,String offset,String order){
            req.messageid = messageid;
            req.page = page;
            req.offset = offset;
            req.order = order;
        }
        
        public GetIdolsubscribeDetailcommentListRequest create() {
            return req;
        }
    }
}
