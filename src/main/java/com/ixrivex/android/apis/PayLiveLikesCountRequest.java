/*
 * Describes a request that logs a like count for a paid live message on a different host than the
 * data requests, using the log_pay_live_likes action. Its reply is read as a generic
 * NormalResponse rather than a dedicated type.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("log_pay_live_likes")
@RestHttpBaseUrl("http://statistic.fanapp.example/api_moblie_idol/?action=")
public class PayLiveLikesCountRequest extends RestRequestBase<NormalResponse> {

    @RequiredParam("messageid")
    public String messageid;
    /**
     * Optional count; passing 0 sends the same value an unset int would hold.
     */
    @OptionalParam("likes")
    public int likes;

    public static class Builder {
        private PayLiveLikesCountRequest request = new PayLiveLikesCountRequest();
        
        /**
         * Both values are stored on the single request instance that create() returns.
         */
        public Builder(String messageid ,int likes) {
            request.messageid = messageid;
            request.likes = likes;
        }
        
        public PayLiveLikesCountRequest create() {
            return request;
        }

    }
}
