/*
 * Holds the decoded home screen: module maps to an array of IdolMovieLibraryListItem, and lunbotu
 * to a single IdolMovieLibraryHomeLunbotu object rather than an array. allcount and sys_time are
 * kept as the server sends them.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.IdolMovieLibraryHomeLunbotu;
import com.ixrivex.android.apis.bean.IdolMovieLibraryListItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserMovieHomeListResponse extends ResponseBase {
	
	private static final long serialVersionUID = -7200874649506910532L;

	
	@JsonProperty("module")
	public IdolMovieLibraryListItem[] module;
	
	@JsonProperty("lunbotu")
	public IdolMovieLibraryHomeLunbotu lunbotu;
	
	@JsonProperty("allcount")
	public int allcount;
	
	@JsonProperty("sys_time")
	public String sys_time;
}
