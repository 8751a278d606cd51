/*
 * Describes the call that closes a user live session. The id is marked RequiredParam and special
 * is optional. The reply type is IdolUserLiveCloseResponse from the bean.normal package, and the
 * request is filled through the nested Builder.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.normal.IdolUserLiveCloseResponse;
import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("close_user_live")
@RestHttpBaseUrl("http://update.paylive.starfan.example/api_moblie_idol_pay_live.php?action=")
@OptionalSessionKey
public class IdolUserLiveCloseRequest extends RestRequestBase<IdolUserLiveCloseResponse> {

	/**
	 * These three int codes, 0, 1 and 2, are declared next to special. The builder copies special
	 * as given and does not check it against them.
	 */
	public static final int REQUEST_TYPE_NORMAL = 0;
	public static final int REQUEST_TYPE_DELETE = 1;
	public static final int REQUEST_TYPE_YUGAO = 2;
	
	//必选参数
    @RequiredParam("id")
    public String id;

    @OptionalParam("special")
    public int special;
	
    public static class Builder {
        private IdolUserLiveCloseRequest mIdolUserLiveCloseRequest;

        public Builder(String id, int special) {
        	mIdolUserLiveCloseRequest = new IdolUserLiveCloseRequest();
        	mIdolUserLiveCloseRequest.id = id;
        	mIdolUserLiveCloseRequest.special = special;
        }

        public IdolUserLiveCloseRequest create() {
            return mIdolUserLiveCloseRequest;
        }
    }
}
