/*
 * Describes the call that fetches one comment by commentid within a qzid, optionally with admin
 * data through getadmin. The reply is read into IdolsocialDetailRecommentMessageSingleResponse,
 * and the request is filled through the nested Builder.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_message_comment_single")
@RestHttpBaseUrl("http://data.starfan.example/api_moblie_idol_star_dongtai.php?action=")
@OptionalSessionKey
public class IdolsocialDetailRecommentMessageSingleRequest extends RestRequestBase<IdolsocialDetailRecommentMessageSingleResponse> {

	@OptionalParam("qzid")
	public String qzid;
	
	@OptionalParam("commentid")
	public String commentid;
	
	/**
	 * The value to pass as getadmin when admin information is wanted.
	 */
	public static final String NEED_ADMIN = "1";
    @OptionalParam("getadmin")
	public String getadmin;
	
    public static class Builder {
        private IdolsocialDetailRecommentMessageSingleRequest mIdolsocialDetailRecommentMessageSingleRequest;

        /**
         * 
         * @param userid
         * @param usertoken
         * @param gsid
         * @param commentid
         * @param qzid
         * @param getadmin
         *  无用户信息加 需要管理员信息 getadmin=1
         */
        public Builder(String userid, String usertoken, String gsid, String commentid,
        		String qzid, String getadmin) {
        	// The constructor takes commentid before qzid, the reverse of the field order above
        	// and of the list request's builder. Since both are strings, swapping them still
        	// compiles but sends the wrong ids.
        	mIdolsocialDetailRecommentMessageSingleRequest = new IdolsocialDetailRecommentMessageSingleRequest();
        	mIdolsocialDetailRecommentMessageSingleRequest.commentid = commentid;
        	mIdolsocialDetailRecommentMessageSingleRequest.qzid = qzid;
        	mIdolsocialDetailRecommentMessageSingleRequest.getadmin = getadmin;
        	
        }

        public IdolsocialDetailRecommentMessageSingleRequest create() {
            return mIdolsocialDetailRecommentMessageSingleRequest;
        }

    }
}
