/*
 * Carries the reply to the collection video request. The JSON layer fills list from the "list" key
 * with StarPlanVideo items.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 作品集内容列表
 */
public class StarPlanVideoCollectionVideoListResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;
	
	/**
	 * 作品集内容列表
	 */
	@JsonProperty("list")
	public StarPlanVideo[] list;

}
