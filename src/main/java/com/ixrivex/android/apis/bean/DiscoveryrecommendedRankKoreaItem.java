/*
 * Wraps an array of IdolRanking entries and a total count. It is built from JSON through the
 * annotated constructor and passed between components as a Parcelable. In parcel form it writes
 * the array length first, then the typed array, then allcount, and the CREATOR reads them back in
 * that same order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class DiscoveryrecommendedRankKoreaItem implements Parcelable {


	public IdolRanking[] list;
	private int allcount;

	public DiscoveryrecommendedRankKoreaItem() {
		super();
	}

	@JsonCreator
	public DiscoveryrecommendedRankKoreaItem(
			@JsonProperty("list") IdolRanking[] list,
			@JsonProperty("allcount") int allcount

	) {
		super();
		this.list = list;
		this.allcount = allcount;
	}

	public IdolRanking[] getList() {
		return list;
	}

	public void setList(IdolRanking[] list) {
		this.list = list;
	}

	public int getAllcount() {
		return allcount;
	}

	public void setAllcount(int allcount) {
		this.allcount = allcount;
	}

	@Override
	public String toString() {
		return "DiscoveryrecommendedRankKoreaItem{" +
				"list=" + Arrays.toString(list) +
				", allcount=" + allcount +
				'}';
	}

	public static final Creator<DiscoveryrecommendedRankKoreaItem> CREATOR = new Creator<DiscoveryrecommendedRankKoreaItem>() {
		@Override
		public DiscoveryrecommendedRankKoreaItem createFromParcel(Parcel source) {
			DiscoveryrecommendedRankKoreaItem item = new DiscoveryrecommendedRankKoreaItem();
			// The leading count sizes the array before readTypedArray fills it, and readTypedArray
			// needs an array whose length matches the length stored with the typed data.
			item.list = new IdolRanking[source.readInt()];
			source.readTypedArray(item.list, IdolRanking.CREATOR);
			item.allcount = source.readInt();
			return item;
		}

		@Override
		public DiscoveryrecommendedRankKoreaItem[] newArray(int size) {
			return new DiscoveryrecommendedRankKoreaItem[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Puts the length ahead of the typed array so the reader can allocate before filling; list
		// must be non-null at this point.
		dest.writeInt(list.length);
		dest.writeTypedArray(list, 1700740);
		dest.writeInt(allcount);
	}
}
