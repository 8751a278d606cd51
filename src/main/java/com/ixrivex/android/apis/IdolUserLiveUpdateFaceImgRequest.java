/*
 * Describes the call that updates the cover image of one user live session. It is sent as a post
 * with an id and an img string. The reply is read into IdolUserLiveUpdateFaceImgResponse, and the
 * request is filled through the nested Builder.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("update_user_live_img")
@RestHttpBaseUrl("http://update.paylive.starfan.example/api_moblie_idol_pay_live.php?action=")
@RestHttpMethod("post")
@OptionalSessionKey
public class IdolUserLiveUpdateFaceImgRequest extends RestRequestBase<IdolUserLiveUpdateFaceImgResponse> {
	@OptionalParam("id")
	public String id;		
	
	@OptionalParam("img")
	public String img;
	

    public static class Builder {
        private IdolUserLiveUpdateFaceImgRequest mIdolUserLiveUpdateFaceImgRequest;

        /**
         * Only id and img are copied onto the request. Both are kept as given, including null.
         */
        public Builder(String userid, String usertoken, String gsid, String id, String img) {
        	mIdolUserLiveUpdateFaceImgRequest = new IdolUserLiveUpdateFaceImgRequest();
        	
        	mIdolUserLiveUpdateFaceImgRequest.id = id;
        	mIdolUserLiveUpdateFaceImgRequest.img =  img;
        }

        public IdolUserLiveUpdateFaceImgRequest create() {
            return mIdolUserLiveUpdateFaceImgRequest;
        }
    }
}
