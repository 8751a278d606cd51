/*
 * Has the same shape as GetStarInfoChinaRequest: no parameters, one full static URL, a
 * StarInfoListTestResponse reply and a Builder that only makes the instance. Only the URL
 * annotation tells the variants apart.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@OptionalSessionKey
@RestHttpStaticUrlFull("http://static.fanapp.example/index/star_info_list_hot.json")
public class GetStarInfoHotRequest extends RestRequestBase<StarInfoListTestResponse> {
	
	public static class Builder{
		private GetStarInfoHotRequest request ;
		
		public Builder(String start,String end,String momo) {
			this.request = new GetStarInfoHotRequest();
		}
		
		public GetStarInfoHotRequest create(){
			return this.request ;
		}
	} // end Builder
	
}
