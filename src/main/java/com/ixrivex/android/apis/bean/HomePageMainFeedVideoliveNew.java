/*
 * Carries an array of IdolLive entries and an overall count, built from the JSON keys "list" and
 * "allcount" and flattened to an Android Parcel to pass between components. The parcel holds
 * itemType, the array length, the typed array and allcount, and CREATOR reads these four back in
 * the same order. A new field must go into the same position on both sides, or every later read
 * shifts.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class HomePageMainFeedVideoliveNew implements Parcelable {
	
	public static final int ITEM_MAIN_TYPE = 0;
	public static final int TYPE_COUNT = 1;
	
	private int itemType = ITEM_MAIN_TYPE;
	/**
	 * The field has no JsonProperty annotation of its own, so JSON data reaches it only through
	 * the "list" parameter of the JsonCreator constructor.
	 */
	public IdolLive[] list;
	private int allcount;
	public HomePageMainFeedVideoliveNew() {
		super();
	}
	@JsonCreator
	public HomePageMainFeedVideoliveNew(@JsonProperty("list") IdolLive[] vlist,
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
	public IdolLive[] getList() {
		return list;
	}
	public void setList(IdolLive[] list) {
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
		// Throws if list is null. Writing the length first lets createFromParcel size the target
		// array before reading the elements.
		dest.writeInt(list.length);
		dest.writeTypedArray(list, 18047419);
		dest.writeInt(allcount);
	}
	
	public static final Parcelable.Creator<HomePageMainFeedVideoliveNew> CREATOR = new Parcelable.Creator<HomePageMainFeedVideoliveNew>() {
		public HomePageMainFeedVideoliveNew createFromParcel(Parcel in) {
			HomePageMainFeedVideoliveNew homePageMainFeedVideoliveNew  = new HomePageMainFeedVideoliveNew();
			homePageMainFeedVideoliveNew.itemType = in.readInt();
			// The array is sized from the count read here, and readTypedArray then fills each slot
			// through IdolLive.CREATOR. A count of 0 gives an empty array, not null.
			homePageMainFeedVideoliveNew.list = new IdolLive[in.readInt()];
			in.readTypedArray(homePageMainFeedVideoliveNew.list,IdolLive.CREATOR);
			homePageMainFeedVideoliveNew.allcount = in.readInt();
			return homePageMainFeedVideoliveNew;
		}

		public HomePageMainFeedVideoliveNew[] newArray(int size) {
			return new HomePageMainFeedVideoliveNew[size];
		}
	};
	


}
