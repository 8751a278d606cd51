/*
 * Carries a name, a screen_name and an integer sid, built either from JSON through the annotated
 * three-argument constructor or empty and then filled by setters, and passed between Android
 * components as a Parcelable. writeToParcel and CREATOR work as a pair: the two strings and the
 * int go out in one fixed order and are read back in that same order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarsItem implements Parcelable{

	private String name;
	private String screen_name;
	private int sid;
	
	
	public StarsItem() {
		super();
	}

	@JsonCreator
	public StarsItem(@JsonProperty("name") String name,
			@JsonProperty("screen_name") String screen_name,
			@JsonProperty("sid") int sid) {
		super();
		this.name = name;
		this.screen_name = screen_name;
		this.sid = sid;
	}

	public int getSid() {
		return sid;
	}
	public void setSid(int sid) {
		this.sid = sid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getScreen_name() {
		return screen_name;
	}
	public void setScreen_name(String screen_name) {
		this.screen_name = screen_name;
	}
	@Override
	public String toString() {
		return "StarsItem [name=" + name + ", screen_name=" + screen_name
				+ ", sid=" + sid + "]";
	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeString(this.screen_name);
		dest.writeInt(this.sid);
	}
	
	/**
	 * Rebuilds through the no-argument constructor and assigns fields directly, so it must read
	 * name, screen_name, then sid exactly as writeToParcel writes them; a reordered read would
	 * swap the two strings without any error.
	 */
	public static final Parcelable.Creator<StarsItem> CREATOR = new Creator<StarsItem>() {

		@Override
		public StarsItem createFromParcel(Parcel source) {
			StarsItem starsItem = new StarsItem();
			starsItem.name = source.readString();
			starsItem.screen_name = source.readString();
			starsItem.sid = source.readInt();
			return starsItem;
		}

		@Override
		public StarsItem[] newArray(int size) {
			return new StarsItem[size];
		}
		
	};
}
