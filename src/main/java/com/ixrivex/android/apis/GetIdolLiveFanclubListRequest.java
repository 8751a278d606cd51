/*
 * Request model for a paged live list tied to one starid, sent to the fanclub endpoint.
 * GetIdolLiveListRequest uses the same action name against a different base URL. The Builder
 * copies starid, page and count into one request, which create returns.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_pay_live_list")
@RestHttpBaseUrl("http://data.idol001.com/api_moblie_idol_fanclub.php?action=")
@OptionalSessionKey
public class GetIdolLiveFanclubListRequest extends RestRequestBase<GetIdolLiveFanclubListResponse> {
    /**
     * starid is marked required while page and count are optional, so a page or count left unset
     * remains 0.
     */
    @RequiredParam(value = "starid")
    public int starid;
    @OptionalParam(value = "page")
    public int page;
    @OptionalParam(value = "count")
    public int count;
    public static class Builder {
        private GetIdolLiveFanclubListRequest req = new GetIdolLiveFanclubListRequest();

        public Builder(
        /**登录成功的时候返回的session*/
        String sessionId,
        /**登录成功的时候返回的session_key用来跟服务器加密*/
        String session_secret,
        /**用来跟服务器加密用的字符串*/
        String sign, int starid, int page, int count) {
                req.starid = starid;
                req.page = page;
                req.count = count;
        }

        public GetIdolLiveFanclubListRequest create() {
            return req;
        }
    }
}
