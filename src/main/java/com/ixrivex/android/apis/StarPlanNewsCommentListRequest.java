/*
 * Describes the call that fetches comments on one news message. starid and messageid are required,
 * while page, offset and type are optional. type selects the ordering through one of the TYPE_
 * constants, and the reply is a StarPlanNewsCommentListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_user_guangying_comment")
@OptionalSessionKey
public class StarPlanNewsCommentListRequest extends RestRequestBase<StarPlanNewsCommentListResponse> {

	@RequiredParam("starid")
	public int starid;
	@RequiredParam("messageid")
	public String messageid;
	/**
	 * Being an int, page always holds a value, 0 if the caller passes 0, whereas offset and type
	 * can be null.
	 */
	@OptionalParam("page")
	public int page;
	@OptionalParam("offset")
	public String offset;
	@OptionalParam("type")
	public String type;

	// earliest,latest,hot
	public static final String TYPE_EARLIEST = "earliest";
	/**
	 * The three constants are the allowed values for the optional type parameter.
	 */
	public static final String TYPE_LATEST = "latest";
	public static final String TYPE_HOT = "hot";
	
	public static class Builder{
		private StarPlanNewsCommentListRequest request = null;
		
		/**
		 * Stores all five request values as given. Callers should pass one of TYPE_EARLIEST,
		 * TYPE_LATEST or TYPE_HOT as type.
		 */
		public Builder(String mxid, String signature, String appkey, int starid, String messageid, int page, String offset,String type){
			request = new StarPlanNewsCommentListRequest();
			request.starid = starid;
			request.messageid = messageid;
			request.page = page;
			request.offset = offset;
			request.type = type;
		}
		
		/**
		 * Returns the request built in the constructor.
		 */
		public StarPlanNewsCommentListRequest create(){
			return this.request;
		}
	}
}
