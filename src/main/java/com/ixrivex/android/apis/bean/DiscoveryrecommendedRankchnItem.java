/*
 * Carries an IdolRanking array together with an allcount total. The annotated constructor fills it
 * from the JSON keys list and allcount, and it travels between components as a Parcelable. The
 * parcel layout is array length, typed array, then allcount, and createFromParcel consumes them in
 * that order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class DiscoveryrecommendedRankchnItem implements Parcelable {


	public IdolRanking[] list;
	private int allcount;

	public DiscoveryrecommendedRankchnItem() {
		super();
	}

	@JsonCreator
	public DiscoveryrecommendedRankchnItem(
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
		return "DiscoveryrecommendedRankchnItem{" +
				"list=" + Arrays.toString(list) +
				", allcount=" + allcount +
				'}';
	}
	public static final Creator<DiscoveryrecommendedRankchnItem> CREATOR = new Creator<DiscoveryrecommendedRankchnItem>() {
		@Override
		public DiscoveryrecommendedRankchnItem createFromParcel(Parcel source) {
			DiscoveryrecommendedRankchnItem item = new DiscoveryrecommendedRankchnItem();
			// Allocates the array from the stored count first, since readTypedArray fills an
			// existing array whose length must equal the one written.
			item.list = new IdolRanking[source.readInt()];
			source.readTypedArray(item.list, IdolRanking.CREATOR);
			item.allcount = source.readInt();
			return item;
		}

		@Override
		public DiscoveryrecommendedRankchnItem[] newArray(int size) {
			return new DiscoveryrecommendedRankchnItem[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The count written here is what the CREATOR uses to size its array; list must not be null
		// when this runs.
		dest.writeInt(list.length);
		dest.writeTypedArray(list, 1700740);
		dest.writeInt(allcount);
	}
}
