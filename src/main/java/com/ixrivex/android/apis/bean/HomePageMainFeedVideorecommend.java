/*
 * Wraps the recommend section: an array of StarPlanVideoDetailResponse entries plus a total count,
 * filled from JSON through the annotated constructor and transported as an Android Parcel. The
 * parcel layout is itemType, element count, typed elements, allcount, and createFromParcel must
 * read them in that same order. itemType is not among the JSON inputs, so it defaults to 0.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class HomePageMainFeedVideorecommend  implements Parcelable{

	public static final int ITEM_MAIN_TYPE = 0;
	public static final int TYPE_COUNT = 1;
	
	private int itemType = ITEM_MAIN_TYPE;
	/**
	 * Both this field annotation and the constructor parameter use the key "list". During JSON
	 * creation the value comes in through the mvlist argument.
	 */
	@JsonProperty("list")
	public StarPlanVideoDetailResponse[] list;
	/**
	 * The JSON "allcount" value, stored as given. It is parceled after the array and never
	 * compared with list.length.
	 */
	private int allcount;
	public HomePageMainFeedVideorecommend() {
		super();
	}

	@JsonCreator
	public HomePageMainFeedVideorecommend(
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
		return "HomePageMainFeedVideorecommend{" +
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
		// list has to be non-null, because its length is read directly. The leading count tells
		// the reader how large an array to allocate before readTypedArray fills it.
		dest.writeInt(list.length);
		dest.writeTypedArray(list, 18047410);
		dest.writeInt(allcount);
	}
	
	
	public static final Parcelable.Creator<HomePageMainFeedVideorecommend> CREATOR = new Parcelable.Creator<HomePageMainFeedVideorecommend>() {
		public HomePageMainFeedVideorecommend createFromParcel(Parcel in) {
			HomePageMainFeedVideorecommend homePageMainFeedVideorecommend  = new HomePageMainFeedVideorecommend();
			homePageMainFeedVideorecommend.itemType = in.readInt();
			// Creates an array of exactly the count written before the elements. readTypedArray
			// compares that size with its own stored length and fills each slot through
			// StarPlanVideoDetailResponse.CREATOR.
			homePageMainFeedVideorecommend.list = new StarPlanVideoDetailResponse[in.readInt()];
			in.readTypedArray(homePageMainFeedVideorecommend.list,StarPlanVideoDetailResponse.CREATOR);
			homePageMainFeedVideorecommend.allcount = in.readInt();
			return homePageMainFeedVideorecommend;
		}

		public HomePageMainFeedVideorecommend[] newArray(int size) {
			return new HomePageMainFeedVideorecommend[size];
		}
	};
	

}
