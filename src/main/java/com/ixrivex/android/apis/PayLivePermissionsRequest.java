/*
 * Describes a request sent as get_user_pay_live_status that needs both a starid and a messageid,
 * and is typed to PayLivePermissionsResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

// 支付 手机验证重新获取直播权限接口（用户已购买继续登录手机验证。再次获取点赞与看直播的权限）
@OptionalSessionKey
@RestMethodName("get_user_pay_live_status")
@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol_pay_live.php?action=")
public class PayLivePermissionsRequest extends RestRequestBase<PayLivePermissionsResponse> {

    /**
     * Both parameters are required, so the Builder takes them together rather than one at a time.
     */
    @RequiredParam("starid")
    public int starid;
    @RequiredParam("messageid")
    public String messageid;
    
    public static class Builder{
        private PayLivePermissionsRequest request = new PayLivePermissionsRequest();
        
        /**
         * Stores starid and messageid on the request created with this Builder; create() returns
         * that same object.
         */
        public Builder(int starid ,String messageid) {
            request.starid = starid;
            request.messageid = messageid;
        }
        
        public PayLivePermissionsRequest create() {
            return request;
        }
        
    }
}
