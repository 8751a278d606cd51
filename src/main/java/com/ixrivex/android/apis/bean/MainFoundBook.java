/*
 * Holds one bookstore section: an array of MainFoundBookItem, a total count, and the more, title
 * and icon strings. It is filled from JSON through the annotated constructor or from a Parcel
 * through CREATOR. writeToParcel writes the array length ahead of the typed array.
 * createFromParcel uses that length to size a new array, lets readTypedArray fill it, then reads
 * the remaining fields in the same order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

/**
 * 书店
 * */
public class MainFoundBook implements Parcelable{

	private static final long serialVersionUID = 1L;
	
	private MainFoundBookItem[] list;
	
	private int allcount;
	
	private String more;
	
	private String title;
	
	private String icon;
	
	public MainFoundBook() {
		
	}
	@JsonCreator
	public MainFoundBook(@JsonProperty("list") MainFoundBookItem[] list, @JsonProperty("allcount") int allcount, @JsonProperty("more")String more,
			@JsonProperty("title")String title, @JsonProperty("icon")String icon) {
		this.list = list;
		this.allcount = allcount;
		this.more = more;
		this.title = title;
		this.icon = icon;
	}

	public MainFoundBookItem[] getList() {
		return list;
	}

	public void setList(MainFoundBookItem[] list) {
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
		return "MainFoundBook{list=" + Arrays.toString(list) + ", allcount="
				+ allcount + ", more='" + more + "', title='" + title + "', icon='"
				+ icon + "'}";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// list must be non-null here because its length is read first. readTypedArray on the other
		// side checks the stored size against the length of the array it is given and throws if
		// they differ, which is why the length goes out first.
		dest.writeInt(list.length);
		dest.writeTypedArray(list, 1700407);
		dest.writeInt(allcount);
		dest.writeString(more);
		dest.writeString(title);
		dest.writeString(icon);
		
		
	}

	public static final Parcelable.Creator<MainFoundBook> CREATOR = new Parcelable.Creator<MainFoundBook>() {
		@Override
		public MainFoundBook createFromParcel(Parcel in) {
			MainFoundBook user = new MainFoundBook();
			// Sizes the array from the leading int, so 3 gives an array of 3 null slots that
			// readTypedArray then fills through MainFoundBookItem.CREATOR.
			user.list = new MainFoundBookItem[in.readInt()];
			in.readTypedArray(user.list, MainFoundBookItem.CREATOR);
			user.allcount = in.readInt();
			user.more = in.readString();
			user.title = in.readString();
			user.icon = in.readString();
			return user;
		}

		@Override
		public MainFoundBook[] newArray(int size) {
			return new MainFoundBook[size];
		}
	};

	
}
