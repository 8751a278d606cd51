/*
 * Holds only a row kind for the interest tag list, header (0) or bottom (1), and carries it across
 * a Parcel as a single int. TYPE_COUNT equals the number of kinds defined here.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的资料 所有兴趣标签-顶部所有标签+文字
 * 
 * 
 */
public class UserTagMain implements Parcelable {

	public static final int USER_TAG_MAIN_TYPE_HEADER = 0;
	public static final int USER_TAG_MAIN_TYPE_BOTTOM = 1;

	public static final int TYPE_COUNT = 2;

	/**
	 * Starts as the header kind; setItemType stores any int without a range check, and that int is
	 * parcelled unchanged.
	 */
	private int itemType = USER_TAG_MAIN_TYPE_HEADER;

	

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	@Override
	public String toString() {
		return "UserTagMain [itemType=" + itemType + "]";
	}

	

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
	}

	public static final Parcelable.Creator<UserTagMain> CREATOR = new Creator<UserTagMain>() {

		@Override
		public UserTagMain createFromParcel(Parcel source) {
			// Built with the no-arg constructor, then given the one int that writeToParcel wrote.
			UserTagMain userTagMain = new UserTagMain();
			userTagMain.itemType = source.readInt();
			return userTagMain;
		}

		@Override
		public UserTagMain[] newArray(int size) {
			return new UserTagMain[size];
		}
	};

}
