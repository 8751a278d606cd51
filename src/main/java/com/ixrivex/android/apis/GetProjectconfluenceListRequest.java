/*
 * Describes a paged activity-list request that names only a method, with no base URL annotation,
 * parsed as GetProjectconfluenceListResponse; the status constants give the values for the status
 * field.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("get_club_activity_list")
public class GetProjectconfluenceListRequest extends RestRequestBase<GetProjectconfluenceListResponse> {
	
	// 活动状态
	public final static int ACTIVITY_STATUS_ALL = 0 ;
	/**
	 * ON is 1 and LAST is 2, alongside ALL at 0.
	 */
	public final static int ACTIVITY_STATUS_ON = 1 ;
	public final static int ACTIVITY_STATUS_LAST = 2 ;
	
	@OptionalParam("page")
	public int page;
	@OptionalParam("count")
	public int count;
	@OptionalParam("status")
	public int status = ACTIVITY_STATUS_ALL;
	@OptionalParam("type")
	public String type;
	
	
	public static class Builder{
		private GetProjectconfluenceListRequest request; 
		
		public Builder(String starid, String begindate, String sort, int page, int count, int status, String type) {
			this.request = new GetProjectconfluenceListRequest() ;
			this.request.page = page ;
			this.request.count = count ;
			this.request.status = status ;
			this.request.type = type ;
		}
		
		public GetProjectconfluenceListRequest create(){
			return this.request ;
		}
	} // end Builder
}
