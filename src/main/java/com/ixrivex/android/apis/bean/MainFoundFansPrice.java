/*
 * Holds one fan-price section: an array of MainFoundFansPriceItem entries, a total count, and the
 * more, title and icon strings. It is filled from JSON through the annotated constructor or from a
 * Parcel through CREATOR. When parcelled, the array length is written before the typed array. On
 * the way back that length sizes a fresh array, readTypedArray fills it item by item through
 * MainFoundFansPriceItem.CREATOR, and then the count and the three strings follow in the same
 * order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

/**
 * 饭价
 * */
public class MainFoundFansPrice implements Parcelable {

	private static final long serialVersionUID = 1L;
	
	
	private MainFoundFansPriceItem[] list;
	
	private int allcount;
	
	private String more;
	
	private String title;
	
	private String icon;
	

	public MainFoundFansPrice() {
		
	}
	
	@JsonCreator
	public MainFoundFansPrice(@JsonProperty("list") MainFoundFansPriceItem[] list, @JsonProperty("allcount") int allcount, @JsonProperty("more")String more,
			@JsonProperty("title")String title, @JsonProperty("icon")String icon) {
		this.list = list;
		this.allcount = allcount;
		this.more = more;
		this.title = title;
		this.icon = icon;
	}

	public MainFoundFansPriceItem[] getList() {
		return list;
	}

	public void setList(MainFoundFansPriceItem[] list) {
		this.list = list;
	}

	public int getAllcount() {
		return allcount;
	}

	public void setAllcount(int allcount) {
		this.allcount = allcount;
	}

	public String getMore() {
		return more;
	}

	public void setMore(String more) {
		this.more = more;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	
	@Override
	public String toString() {
		return "MainFoundFansPrice{list=" + Arrays.toString(list)
				+ ", allcount=" + allcount + ", more='" + more + "', title='"
				+ title + "', icon='" + icon + "'}";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Needs a non-null list, since its length is read here. For two items the parcel holds 2,
		// then the typed array with its own size of 2 and both items, then allcount, more, title
		// and icon.
		dest.writeInt(list.length);
		dest.writeTypedArray(list, 1700407);
		dest.writeInt(allcount);
		dest.writeString(more);
		dest.writeString(title);
		dest.writeString(icon);
	}
	
	public static final Parcelable.Creator<MainFoundFansPrice> CREATOR = new Parcelable.Creator<MainFoundFansPrice>() {
		@Override
		public MainFoundFansPrice createFromParcel(Parcel in) {
			MainFoundFansPrice user = new MainFoundFansPrice();
			// The leading int sizes the target array; readTypedArray throws if the size stored
			// with the typed array is different.
			user.list = new MainFoundFansPriceItem[in.readInt()];
			in.readTypedArray(user.list, MainFoundFansPriceItem.CREATOR);
			user.allcount = in.readInt();
			user.more = in.readString();
			user.title = in.readString();
			user.icon = in.readString();
			return user;
		}

		@Override
		public MainFoundFansPrice[] newArray(int size) {
			return new MainFoundFansPrice[size];
		}
	};

	
}
