/*
 * Wraps an array of GetHotMoviesDetailResponse entries and a total count for the movie feed
 * section, created from JSON and moved through an Android Parcel. Field order in the parcel is
 * itemType, element count, the typed elements, then allcount, and createFromParcel reads them back
 * in the same order. The JSON constructor leaves itemType at its default of 0.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class HomePageMainFeedVideomovie  implements Parcelable {
	
	public static final int ITEM_MAIN_TYPE = 0;
	public static final int TYPE_COUNT = 1;
	
	private int itemType = ITEM_MAIN_TYPE;
	/**
	 * The annotation on the field and the one on the constructor parameter both name "list". When
	 * JSON builds the object, the value arrives through the constructor argument mvlist.
	 */
	@JsonProperty("list")
	public GetHotMoviesDetailResponse[] list;
	/**
	 * Taken from the JSON "allcount" key. It is stored and parceled as given and never compared
	 * with list.length.
	 */
	private int allcount;
	
	public HomePageMainFeedVideomovie() {
		super();
	}
	@JsonCreator
	public HomePageMainFeedVideomovie(
			@JsonProperty("list")  GetHotMoviesDetailResponse[] mvlist,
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
	public  GetHotMoviesDetailResponse[] getList() {
		return list;
	}
	public void setList( GetHotMoviesDetailResponse[] list) {
		this.list = list;
	}
	
	@Override
	public String toString() {
		return "HomePageMainFeedVideomovie{" +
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
		// Assumes list is non-null. The explicit count written first is what the reader uses to
		// size the array that readTypedArray fills.
		dest.writeInt(list.length);
		dest.writeTypedArray(list, 18047417);
		dest.writeInt(allcount);
	}
	
	public static final Parcelable.Creator<HomePageMainFeedVideomovie> CREATOR = new Parcelable.Creator<HomePageMainFeedVideomovie>() {
		public HomePageMainFeedVideomovie createFromParcel(Parcel in) {
			HomePageMainFeedVideomovie homePageMainFeedVideomovie  = new HomePageMainFeedVideomovie();
			homePageMainFeedVideomovie.itemType = in.readInt();
			// Allocates exactly the count written above. readTypedArray fills the slots through
			// GetHotMoviesDetailResponse.CREATOR and rejects a count that differs from its own
			// stored length.
			homePageMainFeedVideomovie.list = new GetHotMoviesDetailResponse[in.readInt()];
			in.readTypedArray(homePageMainFeedVideomovie.list,GetHotMoviesDetailResponse.CREATOR);
			homePageMainFeedVideomovie.allcount = in.readInt();
			return homePageMainFeedVideomovie;
		}

		public HomePageMainFeedVideomovie[] newArray(int size) {
			return new HomePageMainFeedVideomovie[size];
		}
	};
	

}
