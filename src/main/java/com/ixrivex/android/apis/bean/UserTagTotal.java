/*
 * Describes one interest tag: its text, a background colour code and a row kind. It is filled
 * either from JSON through the annotated constructor or from a Parcel. The JSON path sets only
 * tag_value and tag_color, so itemType keeps its default. The Parcel path writes and reads three
 * fields in one order: itemType, then tag_value, then tag_color.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 我的资料 所有兴趣标签-单个标签数据
 * 
 * 
 */
public class UserTagTotal implements Parcelable {

	/**
	 * Row-kind codes start at 0, while the colour codes below start at 1, so the two sets must not
	 * be mixed: red is 0 as a row kind but 1 as a colour.
	 */
	public static final int USER_TAG_TOTAL_MAIN_TYPE_RED = 0;
	public static final int USER_TAG_TOTAL_MAIN_TYPE_YELLOW = 1;
	public static final int USER_TAG_TOTAL_MAIN_TYPE_PURPLE = 2;
	
	public static final int USER_TAG_COLOR_BG_RED = 1;
	public static final int USER_TAG_COLOR_BG_YELLOW = 2;
	public static final int USER_TAG_COLOR_BG_PURPLE = 3;
	
	/**
	 * Three row kinds, codes 0 to 2, so the count is 3.
	 */
	public static final int TYPE_COUNT = 3;
	private int itemType = USER_TAG_TOTAL_MAIN_TYPE_RED;
	private String tag_value;
	/**
	 * Starts at 1 (red); the JSON constructor overwrites it with whatever int arrives, unchecked.
	 */
	private int tag_color = USER_TAG_COLOR_BG_RED;// 标签背景颜色

	public UserTagTotal(){
		
	}
	
	@JsonCreator
	public UserTagTotal(@JsonProperty("tag_value")String tag_value,@JsonProperty("tag_color")int tag_color){
		this.tag_value = tag_value;
		this.tag_color = tag_color;
	}
	
	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public String getTag_value() {
		return tag_value;
	}

	public void setTag_value(String tag_value) {
		this.tag_value = tag_value;
	}

	public int getTag_color() {
		return tag_color;
	}

	public void setTag_color(int tag_color) {
		this.tag_color = tag_color;
	}

	@Override
	public String toString() {
		return "UserTagTotal [itemType=" + itemType + ", tag_value="
				+ tag_value + ", tag_color=" + tag_color + "]";
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
		dest.writeString(tag_value);
		dest.writeInt(tag_color);
	}

	public static final Parcelable.Creator<UserTagTotal> CREATOR = new Creator<UserTagTotal>() {

		@Override
		public UserTagTotal createFromParcel(Parcel source) {
			// Fields are read in the order they were written; changing one side alone would read
			// the string and ints out of step.
			UserTagTotal userTagTotal = new UserTagTotal();
			userTagTotal.itemType = source.readInt();
			userTagTotal.tag_value = source.readString();
			userTagTotal.tag_color = source.readInt();
			return userTagTotal;
		}

		@Override
		public UserTagTotal[] newArray(int size) {
			return new UserTagTotal[size];
		}
	};

}
