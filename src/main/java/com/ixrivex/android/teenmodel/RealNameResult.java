/*
 * Carries a numeric limit and a message string, and can be passed through a Parcel. writeToParcel
 * and the Parcel constructor handle the fields in the same order, limit then msg. CREATOR lets the
 * platform rebuild instances, and describeContents reports no special contents.
 */
package com.ixrivex.android.teenmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class RealNameResult implements Parcelable {

	private long limit;
	private String msg;

	public long getLimit() {
		return limit;
	}

	public void setLimit(long limit) {
		this.limit = limit;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeLong(limit);
		parcel.writeString(msg);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public RealNameResult() {
	}

	/**
	 * Reads in exactly the order writeToParcel writes; changing one order without the other would
	 * mix up the fields.
	 */
	protected RealNameResult(Parcel in) {
		this.limit = in.readLong();
		this.msg = in.readString();
	}

	public static final Creator<RealNameResult> CREATOR = new Creator<RealNameResult>() {
		@Override
		public RealNameResult createFromParcel(Parcel source) {
			return new RealNameResult(source);
		}

		@Override
		public RealNameResult[] newArray(int size) {
			return new RealNameResult[size];
		}
	};
}
