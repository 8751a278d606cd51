/*
 * Describes a parameterless request for a full static JSON URL, parsed as
 * StarInfoListTestResponse. The Hot, Japan and Korea request classes differ from it only in that
 * URL, and the Builder just creates the instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@OptionalSessionKey
@RestHttpStaticUrlFull("http://static.fanapp.example/index/star_info_list_china.json")
public class GetStarInfoChinaRequest extends RestRequestBase<StarInfoListTestResponse> {
	
	public static class Builder{
		private GetStarInfoChinaRequest request ;
		
		public Builder(String start,String end,String momo) {
			this.request = new GetStarInfoChinaRequest();
		}
		
		public GetStarInfoChinaRequest create(){
			return this.request ;
		}
	} // end Builder
	
}
