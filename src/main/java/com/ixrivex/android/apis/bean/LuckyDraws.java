/*
 * Wraps a count and a list of BannerItem entries for the lucky-draw list, parcelled as an int
 * followed by a generic list. count travels on its own and is never checked against the list's
 * size.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LuckyDraws implements Parcelable {
    
	private int count;//列表数量
	
	private List<BannerItem> list;//抽奖活动列表

	@Override
	public String toString() {
		return "LuckyDraws{" +
				"count=" + count +
				", list=" + list +
				'}';
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<BannerItem> getList() {
		return list;
	}

	public void setList(List<BannerItem> list) {
		this.list = list;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.count);
		dest.writeList(this.list);
	}

	public LuckyDraws() {
	}

	protected LuckyDraws(Parcel in) {
		this.count = in.readInt();
		// A fresh list is made before readList fills it. If a null list was written, the result is
		// an empty list rather than null.
		this.list = new ArrayList<BannerItem>();
		in.readList(this.list, LuckyDraw.class.getClassLoader());
	}

	public static final Parcelable.Creator<LuckyDraws> CREATOR = new Parcelable.Creator<LuckyDraws>() {
		@Override
		public LuckyDraws createFromParcel(Parcel source) {
			return new LuckyDraws(source);
		}

		@Override
		public LuckyDraws[] newArray(int size) {
			return new LuckyDraws[size];
		}
	};
}
