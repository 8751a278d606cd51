/*
 * Is a parameterless request for one full static JSON URL, parsed as StarInfoListTestResponse like
 * its China, Hot and Korea siblings, whose only difference is that URL; the Builder simply creates
 * the instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@OptionalSessionKey
@RestHttpStaticUrlFull("http://static.fanapp.example/index/star_info_list_japan.json")
public class GetStarInfoJapanRequest extends RestRequestBase<StarInfoListTestResponse> {
	
	public static class Builder{
		private GetStarInfoJapanRequest request ;
		
		public Builder(String start,String end,String momo) {
			this.request = new GetStarInfoJapanRequest();
		}
		
		public GetStarInfoJapanRequest create(){
			return this.request ;
		}
	} // end Builder
	
}
