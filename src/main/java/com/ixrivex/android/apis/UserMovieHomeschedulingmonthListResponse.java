/*
 * Holds the decoded static document, whose list array maps to
 * IdolMovieLibraryListItemschedulingMain beans; it has no count or time fields.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.IdolMovieLibraryListItemschedulingMain;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserMovieHomeschedulingmonthListResponse extends ResponseBase {
	
	private static final long serialVersionUID = -7200874649506910532L;

	
	@JsonProperty("list")
	public IdolMovieLibraryListItemschedulingMain[] list;
	
	
	
	
}
