/*
 * Describes a request sent as get_user_video_pay_status that asks for a user's pay status for one
 * video identified by messageid; the reply is PayVideoPermissionsResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

// 支付 单个视频播放权限判断获取user 支付状态的请求
@OptionalSessionKey
@RestMethodName("get_user_video_pay_status")
@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol_video.php?action=")
public class PayVideoPermissionsRequest extends RestRequestBase<PayVideoPermissionsResponse> {

    @RequiredParam("messageid")
    public String messageid;

    public static class Builder {
        private PayVideoPermissionsRequest request = new PayVideoPermissionsRequest();

        /**
         * messageid is required, so it is the sole Builder argument; a null value is stored as is.
         */
        public Builder(String messageid) {
            request.messageid = messageid;
        }

        public PayVideoPermissionsRequest create() {
            return request;
        }

    }
}
