/*
 * Holds one exclusive card index entry: an sid string, a total count, and how many exclusive cards
 * are held. Gson fills the fields from JSON, and the accessors read or replace them. The class is
 * parcelled as a string followed by two ints.
 */
package com.ixrivex.android.activity.main.idolcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

public class IdolCardExclusiveIndex extends ResponseBase implements Parcelable {
	@SerializedName("sid")
	public String sid;
	@SerializedName("total")
	public int total ;
	@SerializedName("has_exclusive_total")
	public int has_exclusive_total ;
	
	public String getSid() {
		return sid;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}

	public int getTotal() {
		return total;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	
	public int getHas_exclusive_total() {
		return has_exclusive_total;
	}
	public void setHas_exclusive_total(int has_exclusive_total) {
		this.has_exclusive_total = has_exclusive_total;
	}
	/**
	 * Sets all three fields; there is no empty constructor in this class.
	 */
	public IdolCardExclusiveIndex(String sid, int total, int has_exclusive_total) {
		this.sid = sid;
		this.total = total;
		this.has_exclusive_total = has_exclusive_total;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order is sid, total, has_exclusive_total; the Parcel constructor below must read in the
		// same order.
		dest.writeString(this.sid);
		dest.writeInt(this.total);
		dest.writeInt(this.has_exclusive_total);
	}
	
	/**
	 * Mirrors writeToParcel field for field; if the order differs, the two int counts swap without
	 * any error.
	 */
	protected IdolCardExclusiveIndex(Parcel in) {
		sid = in.readString();
		total = in.readInt();
		has_exclusive_total = in.readInt();
	}
	public static final Parcelable.Creator<IdolCardExclusiveIndex> CREATOR = new Parcelable.Creator<IdolCardExclusiveIndex>() {
		public IdolCardExclusiveIndex createFromParcel(Parcel source) {
			return new IdolCardExclusiveIndex(source);
		}
		
		public IdolCardExclusiveIndex[] newArray(int size) {
			return new IdolCardExclusiveIndex[size];
		}
	};
	
	@Override
	public String toString() {
		return "IdolCardExclusiveIndex{" +
				"sid=" + sid +
				", total=" + total +
				", has_exclusive_total=" + has_exclusive_total +
				'}';
	}
}
