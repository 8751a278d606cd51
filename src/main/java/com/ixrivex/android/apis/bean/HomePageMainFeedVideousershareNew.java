/*
 * Carries the user share section: an array of StarPlanVideoDetailResponse entries and a total
 * count, read from the JSON keys "list" and "allcount" and passed between components as an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel share the order itemType, element count,
 * typed elements, allcount. A field added on one side must be added at the same point on the
 * other.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class HomePageMainFeedVideousershareNew  implements Parcelable {
	
	public static final int ITEM_MAIN_TYPE = 0;
	public static final int TYPE_COUNT = 1;
	
	/**
	 * Left at 0 by both constructors. Only setItemType or a parcel gives it another value.
	 */
	private int itemType = ITEM_MAIN_TYPE;
	/**
	 * This field carries no JsonProperty annotation, so JSON data reaches it only through the
	 * "list" parameter of the JsonCreator constructor.
	 */
	public StarPlanVideoDetailResponse[] list;
	/**
	 * Holds the JSON "allcount" value, which is independent of list.length.
	 */
	private int allcount;
	
	public HomePageMainFeedVideousershareNew() {
		super();
	}
	@JsonCreator
	public HomePageMainFeedVideousershareNew(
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
		return "HomePageMainFeedVideoliveNew{" +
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
		// Requires a non-null list. The count is written first so that createFromParcel can build
		// an array of the right size ahead of readTypedArray.
		dest.writeInt(list.length);
		dest.writeTypedArray(list, 18047419);
		dest.writeInt(allcount);
	}
	
	public static final Parcelable.Creator<HomePageMainFeedVideousershareNew> CREATOR = new Parcelable.Creator<HomePageMainFeedVideousershareNew>() {
		public HomePageMainFeedVideousershareNew createFromParcel(Parcel in) {
			HomePageMainFeedVideousershareNew homePageMainFeedVideousershareNew  = new HomePageMainFeedVideousershareNew();
			homePageMainFeedVideousershareNew.itemType = in.readInt();
			// The array length comes from the count read here. A count of 0 gives an empty array,
			// and otherwise readTypedArray fills each slot through
			// StarPlanVideoDetailResponse.CREATOR.
			homePageMainFeedVideousershareNew.list = new StarPlanVideoDetailResponse[in.readInt()];
			in.readTypedArray(homePageMainFeedVideousershareNew.list,StarPlanVideoDetailResponse.CREATOR);
			homePageMainFeedVideousershareNew.allcount = in.readInt();
			return homePageMainFeedVideousershareNew;
		}

		public HomePageMainFeedVideousershareNew[] newArray(int size) {
			return new HomePageMainFeedVideousershareNew[size];
		}
	};
	

}
