/*
 * Groups MainFoundWelfareItem entries with a total count and three strings (more, title, icon),
 * filled from JSON or from a Parcel. writeToParcel emits the array length, the typed array,
 * allcount, then the three strings, and CREATOR reads them back in that exact order. A null list
 * is sent as length zero, so after a round trip it becomes an empty array rather than null.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class MainFoundWelfare implements Parcelable{
	private static final long serialVersionUID = 1L;

	private MainFoundWelfareItem[] list;
	private int allcount;
	private String more;
	private String title;
	private String icon;

	public MainFoundWelfare() {

	}

	@JsonCreator
	public MainFoundWelfare(
			@JsonProperty("list") MainFoundWelfareItem[] list,
			@JsonProperty("allcount") int allcount,
			@JsonProperty("more") String more, 
			@JsonProperty("title") String title,
			@JsonProperty("icon") String icon) {
		super();
		this.list = list;
		this.allcount = allcount;
		this.more = more;
		this.title = title;
		this.icon = icon;
	}

	public MainFoundWelfareItem[] getList() {
		return list;
	}

	public void setList(MainFoundWelfareItem[] list) {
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
		return "MainFoundWelfare{" +
				"list=" + Arrays.toString(list) +
				", allcount=" + allcount +
				", more='" + more + '\'' +
				", title='" + title + '\'' +
				", icon='" + icon + '\'' +
				'}';
	}

	public static final Creator<MainFoundWelfare> CREATOR = new Creator<MainFoundWelfare>() {
		@Override
		public MainFoundWelfare createFromParcel(Parcel source) {
			MainFoundWelfare mainFoundWelfare = new MainFoundWelfare();
			// Sizing from the leading int is required because readTypedArray fills only an array
			// whose length matches the count it reads, and throws on a mismatch.
			mainFoundWelfare.list = new MainFoundWelfareItem[source.readInt()];
			source.readTypedArray(mainFoundWelfare.list, MainFoundWelfareItem.CREATOR);
			mainFoundWelfare.allcount = source.readInt();
			// The three strings follow allcount. Reordering them on either side shifts every later
			// read.
			mainFoundWelfare.more = source.readString();
			mainFoundWelfare.title = source.readString();
			mainFoundWelfare.icon = source.readString();
			return mainFoundWelfare;
		}


		@Override
		public MainFoundWelfare[] newArray(int size) {
			return new MainFoundWelfare[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The length and the array use the same null-to-empty substitution, so the count written
		// always matches the number of elements written.
		dest.writeInt(list == null ? 0 : list.length);
		dest.writeTypedArray(list == null ? new MainFoundWelfareItem[0] : list, 1700407);
		dest.writeInt(allcount);
		dest.writeString(more);
		dest.writeString(title);
		dest.writeString(icon);
	}

}
