/*
 * Carries the reply of the combined search: one typed array per result kind, plus nested movie and
 * video results. Each field is bound from its JSON key by JsonProperty.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziHuatiMessagesingle;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class SearchAllResponse extends ResponseBase {

	private static final long serialVersionUID = 1L;
	
	@JsonProperty("allcount")
	public int allcount;
	
	@JsonProperty("sys_time")
	public long sys_time;
	
	/**
	 * User entries reuse the user-detail response type rather than a separate bean.
	 */
	@JsonProperty("users")
	public GetUserInfoDetailResponse[] users;
	
	@JsonProperty("stars")
	public StarInfoListItem[] stars;
	
	@JsonProperty("qzs")
	public QuanziNew[] qzs;
	
	@JsonProperty("news")
	public StarPlanNews[] news;
	
	@JsonProperty("userquan")
	public QuanziHuatiMessagesingle[] userquan;
	
	/**
	 * The movie and video keys hold whole sub-objects, parsed into the same response types the
	 * single-category movie and video searches return.
	 */
	@JsonProperty("movie")
	public SearchMovieResponse search_movie;
	
	@JsonProperty("video")
	public SearchVideoResponse search_video;
	
}
