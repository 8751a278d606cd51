/*
 * Describes the call that deletes a user live session by its id. The reply is read into
 * IdolUserLiveDeleteResponse, and the request is filled through the nested Builder.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("delete_user_live")
@RestHttpBaseUrl("http://update.paylive.starfan.example/api_moblie_idol_pay_live.php?action=")
@OptionalSessionKey
public class IdolUserLiveDeleteRequest extends RestRequestBase<IdolUserLiveDeleteResponse> {

    @OptionalParam("id")
	public String id;

    public static class Builder {
        private IdolUserLiveDeleteRequest mIdolUserLiveDeleteRequest;

        /**
         * Stores id as passed, so a null id is kept on the request.
         */
        public Builder(String id) {
        	mIdolUserLiveDeleteRequest = new IdolUserLiveDeleteRequest();
        	mIdolUserLiveDeleteRequest.id = id;
        }

        public IdolUserLiveDeleteRequest create() {
            return mIdolUserLiveDeleteRequest;
        }
    }
}
