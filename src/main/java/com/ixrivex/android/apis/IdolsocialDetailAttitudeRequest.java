/*
 * Describes the call that commits an attitude on a message. It sends an optional int starid plus
 * the required attitude and message id. The reply is read into IdolsocialDetailAttitudeResponse,
 * and the request is filled through the nested Builder.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("commit_message_attitude")
@RestHttpBaseUrl("http://update.starfan.example/api_moblie_idol_star_dongtai.php?action=")
@OptionalSessionKey
public class IdolsocialDetailAttitudeRequest extends RestRequestBase<IdolsocialDetailAttitudeResponse> {

	@OptionalParam("starid")
	public int starid;
	//必选参数
    @RequiredParam("attitude")
    public String attitude;
    //必选参数
    @RequiredParam("objid")
    public String messageid;
    
    public static class Builder {
        private IdolsocialDetailAttitudeRequest mIdolsocialDetailAttitudeRequest;
        /**
         * 
         * @param starid 为0  代表普通组员
         * @param attitude
         * @param messageid
         */
        public Builder(int starid,String attitude,String messageid) {
        	// Copies the three arguments unchanged. A starid of 0 is stored like any other value.
        	mIdolsocialDetailAttitudeRequest = new IdolsocialDetailAttitudeRequest();
        	mIdolsocialDetailAttitudeRequest.starid = starid;
        	mIdolsocialDetailAttitudeRequest.attitude = attitude;
        	mIdolsocialDetailAttitudeRequest.messageid = messageid;
        }

        public IdolsocialDetailAttitudeRequest create() {
            return mIdolsocialDetailAttitudeRequest;
        }

    }
}
