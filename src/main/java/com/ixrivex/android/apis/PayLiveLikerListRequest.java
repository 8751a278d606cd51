/*
 * Describes a paged request for the likers of one paid live message, sent as the
 * get_pay_live_like_list action. messageid is required while page and count are optional, and the
 * Builder sets all three.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/*
 * 支付 直播点赞者判断请求
 */
@OptionalSessionKey
@RestMethodName("get_pay_live_like_list")
@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol_pay_live.php?action=")
public class PayLiveLikerListRequest extends RestRequestBase<PayLiveLikerListResponse> {

    @RequiredParam("messageid")
    public String messageid;
    /**
     * Ints default to 0, so the Builder always supplies explicit page and count values.
     */
    @OptionalParam("page")
    public int page;
    @OptionalParam("count")
    public int count;

    public static class Builder {
        private PayLiveLikerListRequest request = new PayLiveLikerListRequest();
        
        /**
         * Example: Builder("m1", 1, 20) sets messageid "m1", page 1 and count 20 on the request.
         */
        public Builder(String messageid ,int page ,int count) {
            request.messageid = messageid;
            request.page = page;
            request.count = count;
        }

        public PayLiveLikerListRequest create() {
            return request;
        }

    }
}
