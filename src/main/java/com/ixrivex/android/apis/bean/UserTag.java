/*
 * Holds one user tag word with an on/off state and a list item type. JSON fills only the tag, from
 * the key word. The state and item type start from defaults and change through setters. All three
 * fields are parcelled in the order itemType, tag, tagOn.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserTag  implements Parcelable {

	
	/**
	 * 用户标签列表
	 */
	public static final int USER_TAG_MAIN_TYPE = 0;


	/**
	 * USER_TAG_MAIN_TYPE is the only item type, so the count is 1.
	 */
	public static final int TYPE_COUNT = 1;
	
	
	/**
	 * 用户标签开启
	 */
	public static final int USER_TAG_STATUS_ON = 0;
	/**
	 * 用户标签关闭
	 */
	public static final int USER_TAG_STATUS_OFF = 1;
	
	/**
	 * 用户标签列表
	 */
	private int itemType = USER_TAG_MAIN_TYPE;
	/**
	 * 用户标签
	 */
	private String tag;
	/**
	 * 用户标签开关状态
	 */
	private int tagOn = USER_TAG_STATUS_OFF;

	
	public UserTag() {
		
	}
	

	@JsonCreator
	public UserTag(@JsonProperty("word")String tag) {
		this.tag = tag;
	}


	public int getItemType() {
		return itemType;
	}


	public void setItemType(int itemType) {
		this.itemType = itemType;
	}


	public String getTag() {
		return tag;
	}


	public void setTag(String tag) {
		this.tag = tag;
	}


	/**
	 * USER_TAG_STATUS_ON is 0 and USER_TAG_STATUS_OFF is 1. A new tag, whether from JSON or the
	 * no-arg constructor, reports 1 (off).
	 */
	public int getTagOn() {
		return tagOn;
	}


	public void setTagOn(int tagOn) {
		this.tagOn = tagOn;
	}
	
	
	@Override
	public String toString() {
		return "UserTag [itemType=" + itemType + ", tag=" + tag + ", tagOn="
				+ tagOn + "]";
	}


	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
        dest.writeString(tag);
        dest.writeInt(tagOn);
	}
	public static final Parcelable.Creator<UserTag> CREATOR = new Parcelable.Creator<UserTag>() {
		public UserTag createFromParcel(Parcel source) {
			UserTag  userTag =new  UserTag();
			userTag.itemType = source.readInt();
			userTag.tag = source.readString();
			// tagOn is read last because writeToParcel writes it after the tag string.
			userTag.tagOn =source.readInt();
			return userTag;

		}
		public UserTag[] newArray(int size) {
			return new UserTag[size];
		}
	};
}
