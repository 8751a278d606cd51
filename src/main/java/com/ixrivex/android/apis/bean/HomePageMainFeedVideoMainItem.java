/*
 * Holds one integer tag that says which kind of home feed row an entry is, and carries only that
 * tag through an Android Parcel, written by writeToParcel and rebuilt by CREATOR.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HomePageMainFeedVideoMainItem  implements Parcelable{

	/**
	 * The eight tags run from 0 to 7 with no gaps, so TYPE_COUNT (8) is one more than the largest
	 * tag. Adding a tag means raising TYPE_COUNT as well.
	 */
	public static final int ITEM_MAIN_TYPE_LUNBOTU = 0;
	public static final int ITEM_MAIN_TYPE_RECOMMEND = 1;
	public static final int ITEM_MAIN_TYPE_MV = 2;
	public static final int ITEM_MAIN_TYPE_LIVE = 3;
	public static final int ITEM_MAIN_TYPE_MOVIE = 4;
	public static final int ITEM_MAIN_TYPE_LIVE_NEW = 5;
	public static final int ITEM_MAIN_TYPE_USER_SHARE_NEW = 6;
	public static final int ITEM_MAIN_TYPE_IDOL = 7;
	public static final int TYPE_COUNT = 8;
	
	/**
	 * The no-argument constructor leaves this at 0, so an entry whose type was never set reads as
	 * the first tag.
	 */
	private int itemType = ITEM_MAIN_TYPE_LUNBOTU;
	
	public int getItemType() {
		return itemType;
	}
	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	@Override
	public String toString() {
		return "HomePageMainFeedVideoMainItem{" +
				"itemType=" + itemType +
				'}';
	}
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This single int is the whole parcel payload, and createFromParcel reads back exactly one
		// int.
		dest.writeInt(itemType);
	}
	
	public static final Parcelable.Creator<HomePageMainFeedVideoMainItem> CREATOR = new Parcelable.Creator<HomePageMainFeedVideoMainItem>() {
		public HomePageMainFeedVideoMainItem createFromParcel(Parcel in) {
			HomePageMainFeedVideoMainItem homePageMainFeedVideoMainItem  = new HomePageMainFeedVideoMainItem();
			homePageMainFeedVideoMainItem.itemType = in.readInt();
			return homePageMainFeedVideoMainItem;
		}

		public HomePageMainFeedVideoMainItem[] newArray(int size) {
			return new HomePageMainFeedVideoMainItem[size];
		}
	};
	

}
