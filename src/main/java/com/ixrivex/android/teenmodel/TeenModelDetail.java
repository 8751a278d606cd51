/*
 * Holds a status, a password string, a period, a limit_time string and a limit_now value, with
 * getters and setters. The object can be passed through a Parcel. writeToParcel and the Parcel
 * constructor handle the five fields in the same order, and CREATOR rebuilds instances from a
 * Parcel.
 */
package com.ixrivex.android.teenmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class TeenModelDetail implements Parcelable {

	private long status;
	private String password;
	private long period;
	private String limit_time;
	private long limit_now;

	public long getStatus() {
		return status;
	}

	public void setStatus(long status) {
		this.status = status;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public long getPeriod() {
		return period;
	}

	public void setPeriod(long period) {
		this.period = period;
	}

	public String getLimit_time() {
		return limit_time;
	}

	public void setLimit_time(String limit_time) {
		this.limit_time = limit_time;
	}

	public long getLimit_now() {
		return limit_now;
	}

	public void setLimit_now(long limit_now) {
		this.limit_now = limit_now;
	}

	/**
	 * Write order is status, password, period, limit_time, limit_now; the Parcel constructor must
	 * read in this same order.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeLong(status);
		parcel.writeString(password);
		parcel.writeLong(period);
		parcel.writeString(limit_time);
		parcel.writeLong(limit_now);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public TeenModelDetail() {
	}

	/**
	 * Mirrors writeToParcel field by field; a mismatch would assign values to the wrong fields,
	 * for example a long read where a string was written.
	 */
	protected TeenModelDetail(Parcel in) {
		this.status = in.readLong();
		this.password = in.readString();
		this.period = in.readLong();
		this.limit_time = in.readString();
		this.limit_now = in.readLong();
	}

	/**
	 * Required by the platform to recreate TeenModelDetail objects and arrays from a Parcel.
	 */
	public static final Creator<TeenModelDetail> CREATOR = new Creator<TeenModelDetail>() {
		@Override
		public TeenModelDetail createFromParcel(Parcel source) {
			return new TeenModelDetail(source);
		}

		@Override
		public TeenModelDetail[] newArray(int size) {
			return new TeenModelDetail[size];
		}
	};
}
