/*
 * Holds the lunbotu list: an array of HomePageMainFeedVideolunbotuItem plus a total count from
 * JSON, with Parcel support for passing between components. The JSON constructor sets only list
 * and allcount, and itemType keeps its default of 0. writeToParcel and createFromParcel share one
 * fixed layout: itemType, element count, typed elements, allcount. That order has to change on
 * both sides together.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class HomePageMainFeedVideolunbotu  implements Parcelable{

	
	public static final int ITEM_MAIN_TYPE = 0;
	public static final int TYPE_COUNT = 1;
	
	private int itemType = ITEM_MAIN_TYPE;
	/**
	 * Each element is flattened and rebuilt by HomePageMainFeedVideolunbotuItem's own
	 * writeToParcel and CREATOR when this wrapper is parceled.
	 */
	public HomePageMainFeedVideolunbotuItem[] list;
	
	/**
	 * Total reported by the JSON "allcount" key. It may differ from list.length, since neither is
	 * derived from the other.
	 */
	private int allcount;
	
	public HomePageMainFeedVideolunbotu() {
		super();
	}
	@JsonCreator
	public HomePageMainFeedVideolunbotu(
			@JsonProperty("list") HomePageMainFeedVideolunbotuItem[] vlist,
			@JsonProperty("allcount") int allcount) {
		super();
		this.list = vlist;
		this.allcount = allcount;
	}
	
	public int getItemType() {
		return itemType;
	}
	public void setItemType(int itemType) {
		this.itemType = itemType;
	}
	
	public int getAllcount() {
		return allcount;
	}
	public void setAllcount(int allcount) {
		this.allcount = allcount;
	}
	public HomePageMainFeedVideolunbotuItem[] getList() {
		return list;
	}
	public void setList(HomePageMainFeedVideolunbotuItem[] list) {
		this.list = list;
	}
	@Override
	public String toString() {
		return "HomePageMainFeedVideolunbotu{" +
				"itemType=" + itemType +
				", list=" + Arrays.toString(list) +
				", allcount=" + allcount +
				'}';
	}
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
		// list must be non-null. Its length precedes the typed array because the reader needs the
		// size up front to build an array for readTypedArray.
		dest.writeInt(list.length);
		dest.writeTypedArray(list, 18047418);
		dest.writeInt(allcount);
	}
	
	
	public static final Parcelable.Creator<HomePageMainFeedVideolunbotu> CREATOR = new Parcelable.Creator<HomePageMainFeedVideolunbotu>() {
		public HomePageMainFeedVideolunbotu createFromParcel(Parcel in) {
			HomePageMainFeedVideolunbotu homePageMainFeedVideolunbotu  = new HomePageMainFeedVideolunbotu();
			homePageMainFeedVideolunbotu.itemType = in.readInt();
			// Allocates exactly the count that was written. readTypedArray then checks that count
			// against its own stored length and fills the slots through the item CREATOR.
			homePageMainFeedVideolunbotu.list = new HomePageMainFeedVideolunbotuItem[in.readInt()];
			in.readTypedArray(homePageMainFeedVideolunbotu.list,HomePageMainFeedVideolunbotuItem.CREATOR);
			homePageMainFeedVideolunbotu.allcount = in.readInt();
			return homePageMainFeedVideolunbotu;
		}

		public HomePageMainFeedVideolunbotu[] newArray(int size) {
			return new HomePageMainFeedVideolunbotu[size];
		}
	};

}
