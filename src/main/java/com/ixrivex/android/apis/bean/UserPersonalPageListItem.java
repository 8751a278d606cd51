/*
 * Marks one row of a personal-page list by a single int item type. Constants cover profile, star
 * follow, tag, experience, loading, three initial-load error states and user publishing. That int
 * is the only state and the only value that is parcelled.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserPersonalPageListItem implements Parcelable{

	/**
	 * 个人主页类型：
	 */

	public static final int TYPE_COUNT = 9;
	/**
	 * 个人主页
	 */
	public static final int PERSONAL_PAGE_TYPE_PROFILE = 0;
	/**
	 * 明星关注
	 */
	public static final int PERSONAL_PAGE_TYPE_STAR_FOLLOW= 1;
	/**
	 * 标签
	 */
	public static final int PERSONAL_PAGE_TYPE_TAG= 2;
	/**
	 * 经验
	 */
	public static final int PERSONAL_PAGE_TYPE_EXPERIENCE= 3;
	/**
	 * 加载
	 */
	public static final int PERSONAL_PAGE_TYPE_LOAD= 4;
	/**
	 * 初始化刷新数据时，网络连接异常
	 */
	public static final int PERSONAL_PAGE_TYPE_INIT_NETWORK_ERROR= 5;
	/**
	 * 初始化刷新数据时，读取数据超时
	 */
	public static final int PERSONAL_PAGE_TYPE_INIT_TIMEOUT_ERROR = 6; 
	/**
	 * 初始化刷新数据时，无记录
	 */
	public static final int PERSONAL_PAGE_TYPE_INIT_NO_RESULT_ERROR= 7;
	/**
	 * 用户发布
	 */
	public static final int PERSONAL_PAGE_TYPE_USER_PUBLISH = 8;

	
	/**
	 * Defaults to PERSONAL_PAGE_TYPE_PROFILE (0). TYPE_COUNT is 9 because the ids run from 0
	 * through 8.
	 */
	private int itemType = PERSONAL_PAGE_TYPE_PROFILE;

	
	public UserPersonalPageListItem() {
		
	}
	
	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	@Override
	public String toString() {
		return "UserPersonalPageMainListItem [itemType=" + itemType + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This single int is the whole parcel payload, and createFromParcel reads it back into a
		// fresh instance made by the no-arg constructor.
		dest.writeInt(itemType);
	}
	
	public static final Parcelable.Creator<UserPersonalPageListItem> CREATOR = new Parcelable.Creator<UserPersonalPageListItem>() {
		public UserPersonalPageListItem createFromParcel(Parcel source) {
			UserPersonalPageListItem userPersonalPageMainListItem = new UserPersonalPageListItem();
			userPersonalPageMainListItem.itemType = source.readInt();
			return userPersonalPageMainListItem;
		}
		public UserPersonalPageListItem[] newArray(int size) {
			return new UserPersonalPageListItem[size];
		}
	};
	
}
