/*
 * Describes the has_bind_phone request, which sends a required userid and a required int type and
 * is parsed into GetBindPhonestatusResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("has_bind_phone")
@OptionalSessionKey
public class GetBindPhonestatusRequest extends RestRequestBase<GetBindPhonestatusResponse> {

    // required
    @RequiredParam("userid")
    public String userid;
    
    /**
     * The BIND_PHONE_TYPE constants below supply the values 1 to 4 for this field; Builder stores
     * any int without a range check.
     */
    @RequiredParam("type")
    public int type;
    
    public static final int BIND_PHONE_TYPE_FANWALL = 1;
    public static final int BIND_PHONE_TYPE_QUANZI_HUATI = 2;
    public static final int BIND_PHONE_TYPE_DONGTAI = 3;
    public static final int BIND_PHONE_TYPE_VIDEO = 4;

    public static class Builder {

        private GetBindPhonestatusRequest request;

        /**
         * type is a primitive, so it is always present, but passing 0 stores a value outside the
         * declared constants.
         */
        public Builder(String sessionId, String imei, String imsi, String userId,int type) {
            request = new GetBindPhonestatusRequest();
            request.userid = userId;
            request.type = type;
        }

        public GetBindPhonestatusRequest create() {
            return request;
        }
    }

}
