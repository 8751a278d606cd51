/*
 * Describes the call that deletes one reply on a message, identified by recommentid within a qzid.
 * It optionally carries auditinfo. The reply is read into
 * IdolsocialDetailRecommentMessageDeleteResponse, and the request is filled through the nested
 * Builder.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("delete_message_recomment")
@RestHttpBaseUrl("http://update.starfan.example/api_moblie_idol_star_dongtai.php?action=")
@OptionalSessionKey
public class IdolsocialDetailRecommentMessageDeleteRequest extends RestRequestBase<IdolsocialDetailRecommentMessageDeleteResponse> {

	@OptionalParam("recommentid")
	public String recommentid;

	@OptionalParam("qzid")
	public String qzid;
	
    /**管理员认证信息**/
	@OptionalParam("auditinfo")
	public String auditinfo;
	
    public static class Builder {
        private IdolsocialDetailRecommentMessageDeleteRequest mIdolsocialDetailRecommentMessageDeleteRequest;
        /**
         * Copies recommentid, qzid and auditinfo unchanged. A caller with no audit information can
         * pass null, which leaves that field null.
         */
        public Builder(String userid, String usertoken, String gsid, String recommentid,
        		String qzid,String auditinfo) {
        	mIdolsocialDetailRecommentMessageDeleteRequest = new IdolsocialDetailRecommentMessageDeleteRequest();
        	mIdolsocialDetailRecommentMessageDeleteRequest.recommentid = recommentid;
        	mIdolsocialDetailRecommentMessageDeleteRequest.qzid = qzid;
        	mIdolsocialDetailRecommentMessageDeleteRequest.auditinfo = auditinfo;
        	
        }

        public IdolsocialDetailRecommentMessageDeleteRequest create() {
            return mIdolsocialDetailRecommentMessageDeleteRequest;
        }

    }
}
