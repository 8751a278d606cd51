/*
 * Wraps a single PlayUrl as the data payload of a ResponseBase response, with data null until
 * setData is called.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class PlayUrlData extends ResponseBase {

	private PlayUrl data;
	
	public PlayUrlData() {
		
	}

	public PlayUrl getData() {
		return data;
	}

	public void setData(PlayUrl data) {
		this.data = data;
	}
	
}
