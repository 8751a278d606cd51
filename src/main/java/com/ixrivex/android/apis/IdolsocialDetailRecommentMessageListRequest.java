/*
 * Describes the call that lists replies to one comment within a qzid. It pages with page, count
 * and a string offset, and optionally asks for admin data through getadmin. The reply is read into
 * IdolsocialDetailRecommentMessageListResponse, and the request is filled through the nested
 * Builder.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_message_recomment_list")
@RestHttpBaseUrl("http://data.starfan.example/api_moblie_idol_star_dongtai.php?action=")
@OptionalSessionKey
public class IdolsocialDetailRecommentMessageListRequest extends RestRequestBase<IdolsocialDetailRecommentMessageListResponse> {

	@OptionalParam("qzid")
	public String qzid;
	
	@OptionalParam("commentid")
	public String commentid;
	
	@OptionalParam("page")
	public int page;
	
	@OptionalParam("count")
	public int count;
	
	//起始的位置
    @OptionalParam("offset")
    public String offset;
    
    /**
     * The value the builder's notes ask for in getadmin when admin information is wanted.
     */
    public static final String NEED_ADMIN = "1";
    @OptionalParam("getadmin")
	public String getadmin;
    
    public static class Builder {
        private IdolsocialDetailRecommentMessageListRequest mIdolsocialDetailRecommentMessageListRequest;
        /**
         * 
         * @param userid
         * @param usertoken
         * @param gsid
         * @param qzid
         * @param commentid
         * @param page
         * @param count
         * @param offset
         * @param getadmin 无用户信息加 需要管理员信息 getadmin=1
         */
        public Builder(String userid, String usertoken, String gsid, String qzid,
        		String commentid, int page, int count,
        		String offset, String getadmin) {
        	// Each argument is assigned to the field of the same name. The order qzid, commentid,
        	// page, count, offset, getadmin must be kept by callers, since qzid, commentid, offset
        	// and getadmin are all strings and a swap would still compile.
        	mIdolsocialDetailRecommentMessageListRequest = new IdolsocialDetailRecommentMessageListRequest();
        	mIdolsocialDetailRecommentMessageListRequest.qzid = qzid;
        	mIdolsocialDetailRecommentMessageListRequest.commentid = commentid;
        	mIdolsocialDetailRecommentMessageListRequest.page = page;
        	mIdolsocialDetailRecommentMessageListRequest.count = count;
        	mIdolsocialDetailRecommentMessageListRequest.offset = offset;
        	mIdolsocialDetailRecommentMessageListRequest.getadmin = getadmin;
        	
        }

        public IdolsocialDetailRecommentMessageListRequest create() {
            return mIdolsocialDetailRecommentMessageListRequest;
        }

    }
}
