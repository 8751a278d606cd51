/*
 * Describes a request for one paid live item by messageid, answered as an IdolLive. There are two
 * Builder constructors: one sets only messageid, and the other also sets getuserlist, so the flag
 * is only sent when a caller asks for it.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

// 支付 获取单个直播信息的请求
@OptionalSessionKey
@RestMethodName("get_pay_live_single")
@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol_pay_live.php?action=")
public class PayLiveSingleRequest extends RestRequestBase<IdolLive> {

    @RequiredParam("messageid")
    public String messageid;
    /**
     * Left at 0 by the one-argument Builder; GET_USER_LIST, which is 1, is the named non-zero
     * value for this flag.
     */
    @OptionalParam("getuserlist")
    public int getuserlist;
    
    public static final int GET_USER_LIST = 1;
    
    public static class Builder {
        private PayLiveSingleRequest request = new PayLiveSingleRequest();
        
        public Builder(String messageid) {
            request.messageid = messageid;
        }

        /**
         * Example: new Builder("m1", GET_USER_LIST) yields messageid "m1" and getuserlist 1.
         */
        public Builder(String messageid
                , int getuserlist) {
            request.messageid = messageid;
            request.getuserlist = getuserlist;
        }
        public PayLiveSingleRequest create() {
            return request;
        }

    }
}
