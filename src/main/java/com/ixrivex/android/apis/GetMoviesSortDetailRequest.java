/*
 * Describes a sorted, paged listing request with six optional fields, parsed as
 * GetHotMoviesResponse. String constants give the values used for type and sort, and the Builder
 * sets all six fields in one constructor call.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol_television.php?action=") // 正式网
@RestMethodName("get_television_list_v3") // 三期的排序接口
public class GetMoviesSortDetailRequest extends RestRequestBase<GetHotMoviesResponse>{
	
    /**
     * The type constants are strings, not ints, because the type field is a String, so pass
     * TYPE_MOVIE rather than the number 1.
     */
    public static final String TYPE_MOVIE = "1";
    public static final String TYPE_TELEVISION = "2";
    public static final String TYPE_VARIETY = "3";
    public static final String SORT_HOT = "hot";
    public static final String SORT_NEW = "new";
    public static final String SORT_RATE = "rate";
	
	@OptionalParam("count")
	public int count ;
	@OptionalParam("page")
	public int page ;
	@OptionalParam("type")
	public String type ;
	@OptionalParam("sort")
	public String sort ;
	@OptionalParam("area")
	public String area ;
	@OptionalParam("vn")
	public int vn ;
	
	public static class Builder{
		private GetMoviesSortDetailRequest request ;
		
		/**
		 * Argument order is count, page, type, sort, area, vn; Builder(20, 1, TYPE_TELEVISION,
		 * SORT_NEW, area, 3) gives count 20, page 1, type "2", sort "new" and vn 3.
		 */
		public Builder(int count, int page, String type, String sort, String area, int vn) {
			this.request = new GetMoviesSortDetailRequest();
			this.request.count = count;
			this.request.page = page;
			this.request.type = type;
			this.request.sort = sort;
			this.request.area = area;
			this.request.vn = vn;
		}
		
		public GetMoviesSortDetailRequest create(){
			return this.request ;
		}
	} // end Builder
}
