/*
 * Holds a resource id and a title read from JSON, plus a position type chosen from three constants
 * that callers set afterwards. starMoreType starts as the top type because neither constructor
 * changes it.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarMore {
	/**
	 * TYPE_COUNT equals the number of STAR_MORE_TYPE_* values, 0 to 2.
	 */
	public static final int TYPE_COUNT = 3;
	public static final int STAR_MORE_TYPE_TOP = 0;
	public static final int STAR_MORE_TYPE_MIDDLE = 1;
	public static final int STAR_MORE_TYPE_BOTTOM = 2;
	private int starMoreType = STAR_MORE_TYPE_TOP;
	public int resource_id;
	public String title;
	
	public StarMore() {
	}
	/**
	 * Only resource_id and title come from JSON; starMoreType keeps its default.
	 */
	@JsonCreator
	public StarMore(@JsonProperty("resource_id") int resource_id,
			@JsonProperty("title") String title ) {
		this.resource_id = resource_id;
		this.title = title;
	}
	public int getStarMoreType() {
		return starMoreType;
	}
	public void setStarMoreType(int starMoreType) {
		this.starMoreType = starMoreType;
	}
	public int getResource_id() {
		return resource_id;
	}
	public void setResource_id(int  resource_id) {
		this.resource_id = resource_id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public String toString() {
		return "StarMore [starMoreType=" + starMoreType + ", resource_id="
				+ resource_id + ", title=" + title + "]";
	}

}
