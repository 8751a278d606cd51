/*
 * Describes a request to the user quanzi endpoint with action get_admin_authority, sending a
 * required qzid and parsed into GetAdminAuthorityResponse; Builder stores qzid in a new request
 * and create returns it.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol_userquanzi.php?action=")
@RestMethodName("get_admin_authority")
@OptionalSessionKey
public class GetAdminAuthorityRequest extends RestRequestBase<GetAdminAuthorityResponse> {
    
    // required
    @RequiredParam("qzid")
    public String qzid;

    public static class Builder {

        private GetAdminAuthorityRequest request;

        /**
         * Stores qzid as given, with no check for null or empty text.
         */
        public Builder(String sessionId, String imei, String imsi,String qzid) {
            request = new GetAdminAuthorityRequest();
            request.qzid = qzid;
        }

        public GetAdminAuthorityRequest create() {
            return request;
        }
    }
    
}
