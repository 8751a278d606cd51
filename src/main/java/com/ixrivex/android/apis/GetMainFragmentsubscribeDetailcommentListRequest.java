/*
 * Pages through a message's comments, sorted by one of three order keys and sending an offset
 * string alongside the page number. The reply is
 * GetMainFragmentsubscribeDetailcommentListResponse, which returns its own offset.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_message_comment_list")
@RestHttpBaseUrl("http://data.fanclub.example/api_moblie_idol_theme.php?action=")
@OptionalSessionKey
public class GetMainFragmentsubscribeDetailcommentListRequest extends RestRequestBase<GetMainFragmentsubscribeDetailcommentListResponse> {
	
    /**
     * These are the allowed values for order, and HOT is also that field's default.
     */
    public static final String HOT = "hot";
    public static final String TIME = "time";
    public static final String TIME_REV = "time_rev";
	
	@RequiredParam("messageid") //帖子id
	public String messageid;
	
	@RequiredParam("page") //页数
	public int page;
	
	/**
	 * Of the four parameters, only offset is optional.
	 */
	@OptionalParam("offset")
	public String offset;
	
	/**
	 * This defaults to HOT, but the builder always overwrites it, so passing null to the builder
	 * replaces the default with null rather than keeping HOT.
	 */
	@RequiredParam("order") //按照此排序
	public String order = HOT;

	
	
	

	public static class Builder {

		private GetMainFragmentsubscribeDetailcommentListRequest request = new GetMainFragmentsubscribeDetailcommentListRequest();

		public Builder(	
				String original_user_id,
				String original_user_name,
				String original_subscribe_id,
				String messageid,
				int page,
				String offset,
				String order
				) {			
			 this.request.messageid = messageid;
			 this.request.page = page;
			 this.request.offset = offset;
			 this.request.order = order;	
		}

		public GetMainFragmentsubscribeDetailcommentListRequest create() {
			return request;
		}
	}

}
