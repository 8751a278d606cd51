/*
 * Wraps an array of HomePageMainFeedVideoIdolItem with a total count and an item type. It is built
 * either by the @JsonCreator constructor or by the no-argument constructor. Parcelling writes
 * itemType, the array length, the typed array and then allcount, and CREATOR reads them back in
 * that order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.HomePageMainFeedVideoIdolItem;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class HomePageMainFeedVideoIdol implements Parcelable {

	/**
	 * TYPE_COUNT is 1, matching the single item type constant defined here.
	 */
	public static final int ITEM_MAIN_TYPE = 0;
	public static final int TYPE_COUNT = 1;

	private int itemType = ITEM_MAIN_TYPE;
	
	public HomePageMainFeedVideoIdolItem[] list;
	private int allcount;


	public HomePageMainFeedVideoIdol() {
		super();
	}

	/**
	 * itemType is not a constructor argument, so objects built from JSON keep ITEM_MAIN_TYPE.
	 */
	@JsonCreator
	public HomePageMainFeedVideoIdol(
			@JsonProperty("list") HomePageMainFeedVideoIdolItem[] list,
			@JsonProperty("allcount") int allcount) {
		super();
		this.list = list;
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

	public HomePageMainFeedVideoIdolItem[] getList() {
		return list;
	}

	public void setList(HomePageMainFeedVideoIdolItem[] list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "HomePageMainFeedVideoIdol{itemType=" + itemType + ", list="
				+ Arrays.toString(list) + ", allcount=" + allcount + "}";
	}

	public static final Parcelable.Creator<HomePageMainFeedVideoIdol> CREATOR = new Parcelable.Creator<HomePageMainFeedVideoIdol>() {
		public HomePageMainFeedVideoIdol createFromParcel(
				Parcel source) {
			HomePageMainFeedVideoIdol information = new HomePageMainFeedVideoIdol();
			information.itemType = source.readInt();
			// The explicit length written before the array lets the reader size the array first.
			// readTypedArray then checks the length it stored itself against that size and fills
			// the slots. For example, a list of 3 items reads 3, allocates 3 slots and fills them.
			information.list = new HomePageMainFeedVideoIdolItem[source.readInt()];
			source.readTypedArray(information.list, HomePageMainFeedVideoIdolItem.CREATOR);
			information.allcount = source.readInt();
			
			return information;
		}

		public HomePageMainFeedVideoIdol[] newArray(int size) {
			return new HomePageMainFeedVideoIdol[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
		// A null list is parcelled as an empty array, so after a round trip list is a zero-length
		// array rather than null.
		HomePageMainFeedVideoIdolItem[] items = list != null ? list : new HomePageMainFeedVideoIdolItem[0];
		dest.writeInt(items.length);
		dest.writeTypedArray(items, 18047419);
		dest.writeInt(allcount);
	}
}
