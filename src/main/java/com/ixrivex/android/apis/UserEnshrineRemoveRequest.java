/*
 * Describes the "remove_user_enshrine" request, which deletes one saved record identified by the
 * required "objid" parameter and takes an optional session key. The Builder stores the id as
 * given, without checks.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://update.fanapp.example/api_moblie_idol_enshrine.php?action=")
@RestMethodName(value = "remove_user_enshrine")
@OptionalSessionKey
public class UserEnshrineRemoveRequest extends RestRequestBase<UserEnshrineRemoveResponse> {
     /**
     * 收藏记录ID
*/
    @RequiredParam("objid")
     public String objid;
    public static class Builder {
        
        private UserEnshrineRemoveRequest request = new UserEnshrineRemoveRequest();
        
        public Builder( String objid) {
            request.objid = objid;
        }
        
        /**
         * Returns the one request this Builder made, so calling it twice gives the same object,
         * not a copy.
         */
        public UserEnshrineRemoveRequest create() {
            return request;
        }
    }
}
