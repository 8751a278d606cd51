/*
 * Holds only a section code for the page shown to users without VIP, one of four privilege
 * sections numbered 0 to 3, and parcels it as a single int. TYPE_COUNT equals the number of
 * sections.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 未开通vip页，第一区-特权
 * 
 * 
 */
public class UservipOpen implements Parcelable {
	public static final int USER_VIP_DETAIL_MAIN_TYPE_PRIVILEGE_TOP = 0;// 第一区

	public static final int USER_VIP_DETAIL_MAIN_TYPE_PRIVILEGE_FUNCTION = 1;// 第二区

	public static final int USER_VIP_DETAIL_MAIN_TYPE_PRIVILEGE_IDENTITY = 2;// 第三区

	public static final int USER_VIP_DETAIL_MAIN_TYPE_PRIVILEGE_PRIORITY = 3;// 第四区

	public static final int TYPE_COUNT = 4;
	/**
	 * Starts as the first section (0); setItemType stores any int without a range check.
	 */
	private int itemType = USER_VIP_DETAIL_MAIN_TYPE_PRIVILEGE_TOP;

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	@Override
	public String toString() {
		return "UservipOpen [itemType=" + itemType + "]";
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
	}

	public static final Parcelable.Creator<UservipOpen> CREATOR = new Creator<UservipOpen>() {

		@Override
		public UservipOpen createFromParcel(Parcel source) {
			UservipOpen uservipOpen = new UservipOpen();
			// Reads back the single int written by writeToParcel.
			uservipOpen.itemType = source.readInt();
			return uservipOpen;
		}

		@Override
		public UservipOpen[] newArray(int size) {
			return new UservipOpen[size];
		}
	};
}
