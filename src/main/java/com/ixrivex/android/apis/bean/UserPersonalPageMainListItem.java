/*
 * Marks one row of the main personal-page list by an int item type: profile, star follow, fans
 * wall, loading, or one of three initial-load error states. Its shape matches
 * UserPersonalPageListItem, but the ids differ, so the same number means different rows in the two
 * classes. For example, 2 is FANSWALL here but TAG there.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserPersonalPageMainListItem  implements Parcelable {

	/**
	 * 个人主页类型：
	 */

	public static final int TYPE_COUNT = 7;
	/**
	 * 个人主页
	 */
	public static final int PERSONAL_PAGE_TYPE_PROFILE = 0;
	/**
	 * 明星关注
	 */
	public static final int PERSONAL_PAGE_TYPE_STAR_FOLLOW= 1;
	/**
	 * FansWall页面
	 */
	public static final int PERSONAL_PAGE_TYPE_FANSWALL= 2;
	/**
	 * Load页面
	 */
	public static final int PERSONAL_PAGE_TYPE_LOAD= 3;
	/**
	 * 初始化刷新数据时，网络连接异常
	 */
	public static final int PERSONAL_PAGE_TYPE_INIT_NETWORK_ERROR= 4;
	/**
	 * 初始化刷新数据时，读取数据超时
	 */
	public static final int PERSONAL_PAGE_TYPE_INIT_TIMEOUT_ERROR = 5; 
	/**
	 * 初始化刷新数据时，无记录
	 */
	public static final int PERSONAL_PAGE_TYPE_INIT_NO_RESULT_ERROR= 6;
	
	
	/**
	 * Defaults to PERSONAL_PAGE_TYPE_PROFILE (0). TYPE_COUNT 7 matches the ids 0 through 6.
	 */
	private int itemType = PERSONAL_PAGE_TYPE_PROFILE;

	
	public UserPersonalPageMainListItem() {
		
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
		// Only itemType is parcelled, and createFromParcel reads that one int back.
		dest.writeInt(itemType);
	}
	
	public static final Parcelable.Creator<UserPersonalPageMainListItem> CREATOR = new Parcelable.Creator<UserPersonalPageMainListItem>() {
		public UserPersonalPageMainListItem createFromParcel(Parcel source) {
			UserPersonalPageMainListItem userPersonalPageMainListItem = new UserPersonalPageMainListItem();
			userPersonalPageMainListItem.itemType = source.readInt();
			return userPersonalPageMainListItem;
		}
		public UserPersonalPageMainListItem[] newArray(int size) {
			return new UserPersonalPageMainListItem[size];
		}
	};
	
}
