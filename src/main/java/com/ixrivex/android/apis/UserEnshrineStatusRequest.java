/*
 * Describes a collection-status request for one object id. The Builder constructor stores objid
 * into the one instance it holds, and create returns that instance. The annotations make objid a
 * required parameter and set the method name and base URL.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * Asks whether the user has collected objid (news, photo, video or topic). The answer's status is
 * "1" when collected.
 */
@RestHttpBaseUrl(value = "http://data.fanapp.example/api_moblie_idol_enshrine.php?action=")
@RestMethodName(value = "get_user_enshrine_status")
@OptionalSessionKey
public class UserEnshrineStatusRequest extends RestRequestBase<UserEnshrineStatusResponse> {

    /**
     * Required by its annotation. The Builder stores whatever it is given, including null or an
     * empty string.
     */
    @RequiredParam("objid")
    public String objid;

    public static class Builder {
        private UserEnshrineStatusRequest request = new UserEnshrineStatusRequest();

        /**
         * The id is stored as given, with no trimming or checks.
         */
        public Builder(String objid) {
            request.objid = objid;
        }

        /**
         * Returns the held instance, not a copy, so two calls give the same object.
         */
        public UserEnshrineStatusRequest create() {
            return request;
        }
    }
}
