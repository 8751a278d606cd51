/*
 * Request model for a paged pay-live list for one starid. It matches GetIdolLiveFanclubListRequest
 * field for field and in action name, differing only in its base URL and response type. The
 * Builder copies starid, page and count into the single request that create returns.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_pay_live_list")
@RestHttpBaseUrl("http://data.idol001.com/api_moblie_idol_pay_live.php?action=")
@OptionalSessionKey
public class GetIdolLiveListRequest extends RestRequestBase<GetIdolLiveListResponse> {
    @RequiredParam(value = "starid")
    public int starid;
    @OptionalParam(value = "page")
    public int page;
    @OptionalParam(value = "count")
    public int count;
    /**
     * The Builder's arguments run sessionId, session_secret, sign, then starid, page and count.
     * The last three are all int, so swapping them goes unnoticed by the compiler.
     */
    public static class Builder {
        private GetIdolLiveListRequest req = new GetIdolLiveListRequest();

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

        public GetIdolLiveListRequest create() {
            return req;
        }
    }
}
