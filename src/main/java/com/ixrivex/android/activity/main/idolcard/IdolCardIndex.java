/*
 * Holds one card index entry with an integer sid, a total and the count marked has_rank_total.
 * Gson fills it from JSON, and it is parcelled as three ints in a fixed order that writeToParcel
 * and the Parcel constructor share.
 */
package com.ixrivex.android.activity.main.idolcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

public class IdolCardIndex extends ResponseBase implements Parcelable {
	@SerializedName("sid")
	public int sid;
	@SerializedName("total")
	public int total ;
	@SerializedName("has_rank_total")
	public int has_rank_total ;
	
	public IdolCardIndex(int sid, int total, int has_rank_total) {
		this.sid = sid;
		this.total = total;
		this.has_rank_total = has_rank_total;
	}
	
	

	@Override
	public String toString() {
		return "IdolCardIndex{" +
				"sid=" + sid +
				", total=" + total +
				", has_rank_total=" + has_rank_total +
				'}';
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Example: sid 3, total 20, has_rank_total 5 are written as 3, 20, 5 and read back in that
		// same order.
		dest.writeInt(this.sid);
		dest.writeInt(this.total);
		dest.writeInt(this.has_rank_total);
	}
	
	protected IdolCardIndex(Parcel in) {
		sid = in.readInt();
		total = in.readInt();
		has_rank_total = in.readInt();
	}
	
	public static final Parcelable.Creator<IdolCardIndex> CREATOR = new Parcelable.Creator<IdolCardIndex>() {
		@Override
		public IdolCardIndex createFromParcel( Parcel source) {
			return new IdolCardIndex(source);
		}
		
		@Override
		public IdolCardIndex[] newArray(int size) {
			return new IdolCardIndex[size];
		}
	};
}
