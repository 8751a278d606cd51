/*
 * Holds the mv section of the feed: an array of StarPlanVideoDetailResponse entries and a total
 * count, built from JSON and sent through an Android Parcel. writeToParcel emits itemType, the
 * element count, the typed elements and allcount in that order, and CREATOR consumes the same
 * sequence. Reordering one side alone would misread every later field.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class HomePageMainFeedVideomv  implements Parcelable{

	public static final int ITEM_MAIN_TYPE = 0;
	public static final int TYPE_COUNT = 1;
	
	/**
	 * The JSON constructor does not set this, so it is 0 unless setItemType is called or a parcel
	 * restores it.
	 */
	private int itemType = ITEM_MAIN_TYPE;
	@JsonProperty("list")
	public StarPlanVideoDetailResponse[] list;
	/**
	 * From the JSON "allcount" key. It is kept independently of list and is not checked against
	 * its length.
	 */
	private int allcount;
	
	public HomePageMainFeedVideomv() {
		super();
	}
	@JsonCreator
	public HomePageMainFeedVideomv(
			@JsonProperty("list") StarPlanVideoDetailResponse[] mvlist,
			@JsonProperty("allcount") int allcount) {
		super();
		this.list = mvlist;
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
		return "HomePageMainFeedVideomv{" +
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
		// A null list fails here on list.length. The count comes before the array so that the
		// reader can preallocate a matching array for readTypedArray.
		dest.writeInt(list.length);
		dest.writeTypedArray(list, 18047411);
		dest.writeInt(allcount);
	}
	
	public static final Parcelable.Creator<HomePageMainFeedVideomv> CREATOR = new Parcelable.Creator<HomePageMainFeedVideomv>() {
		public HomePageMainFeedVideomv createFromParcel(Parcel in) {
			HomePageMainFeedVideomv homePageMainFeedVideomv  = new HomePageMainFeedVideomv();
			homePageMainFeedVideomv.itemType = in.readInt();
			// Sized from the count read just now. For a written list of 2, this builds a 2-slot
			// array, and readTypedArray fills both slots through
			// StarPlanVideoDetailResponse.CREATOR.
			homePageMainFeedVideomv.list = new StarPlanVideoDetailResponse[in.readInt()];
			in.readTypedArray(homePageMainFeedVideomv.list,StarPlanVideoDetailResponse.CREATOR);
			homePageMainFeedVideomv.allcount = in.readInt();
			return homePageMainFeedVideomv;
		}

		public HomePageMainFeedVideomv[] newArray(int size) {
			return new HomePageMainFeedVideomv[size];
		}
	};
	

}
