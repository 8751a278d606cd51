/*
 * Pairs an int starid with a lastSearch string as a ResponseBase response; it has only plain
 * accessors and no parcelling.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class StarDotLastSearch extends ResponseBase {
	private int starid;
	private String lastSearch;

	public int getStarid() {
		return starid;
	}

	public void setStarid(int starid) {
		this.starid = starid;
	}

	public String getLastSearch() {
		return lastSearch;
	}

	public void setLastSearch(String lastSearch) {
		this.lastSearch = lastSearch;
	}
	
	
}
