/*
 * Wraps an array of StarPlanVideoDetailResponse entries and a total count, filled from JSON
 * through the annotated constructor and passed between Android components as a Parcel.
 * writeToParcel and CREATOR.createFromParcel must agree on the layout: itemType, then array
 * length, then the typed array, then allcount. The JSON constructor does not set itemType, so it
 * stays 0 until setItemType is called or a parcel supplies a value.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class HomePageMainFeedVideolive implements Parcelable {

	
	public static final int ITEM_MAIN_TYPE = 0;
	public static final int TYPE_COUNT = 1;
	
	private int itemType = ITEM_MAIN_TYPE;
	@JsonProperty("list")
	public StarPlanVideoDetailResponse[] list;
	
	/**
	 * Read from the JSON key "allcount" and stored apart from list. Nothing checks it against
	 * list.length.
	 */
	private int allcount;
	public HomePageMainFeedVideolive() {
		super();
	}

	@JsonCreator
	public HomePageMainFeedVideolive(
			@JsonProperty("list") StarPlanVideoDetailResponse[] vlist,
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
	public StarPlanVideoDetailResponse[] getList() {
		return list;
	}
	public void setList(StarPlanVideoDetailResponse[] list) {
		this.list = list;
	}
	@Override
	public String toString() {
		return "HomePageMainFeedVideolive{" +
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
		// list must be non-null here because its length is read directly. The length is written
		// ahead of the typed array so that the reader can allocate an array of that size before
		// readTypedArray fills it. For example, a list of 3 yields a 3-slot array on the reading
		// side.
		dest.writeInt(list.length);
		dest.writeTypedArray(list, 18047414);
		dest.writeInt(allcount);
	}
	
	public static final Parcelable.Creator<HomePageMainFeedVideolive> CREATOR = new Parcelable.Creator<HomePageMainFeedVideolive>() {
		public HomePageMainFeedVideolive createFromParcel(Parcel in) {
			HomePageMainFeedVideolive homePageMainFeedVideolive  = new HomePageMainFeedVideolive();
			homePageMainFeedVideolive.itemType = in.readInt();
			// readTypedArray fills a preallocated array and rejects a length that differs from the
			// one it reads, so this allocation must use the count written just before it.
			homePageMainFeedVideolive.list = new StarPlanVideoDetailResponse[in.readInt()];
			in.readTypedArray(homePageMainFeedVideolive.list,StarPlanVideoDetailResponse.CREATOR);
			homePageMainFeedVideolive.allcount = in.readInt();
			return homePageMainFeedVideolive;
		}

		public HomePageMainFeedVideolive[] newArray(int size) {
			return new HomePageMainFeedVideolive[size];
		}
	};
	
}
