/*
 * Holds three arrays of URL strings mapped from the JSON keys low, high and sp, and carries them
 * across a Parcel. writeToParcel and the CREATOR share one layout in the order low, high, sp. In
 * that layout each array is an extra length int followed by a writeStringArray block.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class SpareUrls extends ResponseBase implements Parcelable{
	@JsonProperty("low")
	private  String[] low;
	@JsonProperty("high")
	private  String[] high;
	@JsonProperty("sp")
	private  String[] sp;
	
	
	public void setLow(String[] low) {
		this.low = low;
	}
	public void setHigh(String[] high) {
		this.high = high;
	}
	public void setSp(String[] sp) {
		this.sp = sp;
	}
	
	public String[] getLow() {
		return low;
	}
	public String[] getHigh() {
		return high;
	}
	public String[] getSp() {
		return sp;
	}
	
	@Override
	public String toString() {
		return "SpareUrls{" +
				"low=" + Arrays.toString(low) +
				", high=" + Arrays.toString(high) +
				", sp=" + Arrays.toString(sp) +
				'}';
	}

	public static final Creator<SpareUrls> CREATOR = new Creator<SpareUrls>() {
		@Override
		public SpareUrls createFromParcel(Parcel in) {
			// Builds the object with the no-arg constructor and sets the private arrays directly,
			// since this class has no Parcel constructor.
			final SpareUrls lowurls = new SpareUrls();
			// The leading int sizes the array, then readStringArray reads the count that
			// writeStringArray stored and fills the array. For low = {"a", "b"} the stream holds
			// 2, 2, "a", "b", giving a two-slot array with both strings.
			lowurls.low = new String[in.readInt()];
			in.readStringArray(lowurls.low);

			lowurls.high = new String[in.readInt()];
			in.readStringArray(lowurls.high);

			lowurls.sp = new String[in.readInt()];
			in.readStringArray(lowurls.sp);
			return lowurls;

		}

		@Override
		public SpareUrls[] newArray(int size) {
			return new SpareUrls[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// each array is preceded by its length; a missing array is written as an empty one
		if(null != low) {
			dest.writeInt(low.length);
		} else {
			dest.writeInt(0);
		}
		// An array that was null here comes back from the CREATOR as an empty array, not null.
		dest.writeStringArray(low != null ? low : new String[0]);
		if (null != this.high) {
			dest.writeInt(high.length);
		} else {
			dest.writeInt(0);
		}
		dest.writeStringArray(high != null ? high : new String[0]);
		if (null != this.sp) {
			dest.writeInt(sp.length);
		} else {
			dest.writeInt(0);
		}
		dest.writeStringArray(sp != null ? sp : new String[0]);
	}
}
