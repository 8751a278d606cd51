/*
 * Parsed reply with a StarInfoListItem array under list and a count under all_count. That key has
 * an underscore, unlike the allcount key used by the sibling replies, so the two spellings must
 * not be swapped.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarInfoListTestResponse extends ResponseBase {

	private static final long serialVersionUID = 1L;
	
	@JsonProperty("list")
	public StarInfoListItem[] list;
	
	@JsonProperty("all_count")
	public int all_count;
	
	public static final String TYPE_HOT = "hot";
	
	public static final String TYPE_CHINA = "china";
	
	public static final String TYPE_KOREA = "korea";

}
