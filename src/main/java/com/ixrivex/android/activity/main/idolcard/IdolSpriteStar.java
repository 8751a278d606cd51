/*
 * Holds three sprite star totals: left, obtained and stolen, all kept as Strings exactly as Gson
 * reads them. The class is parcelled in that fixed order, and the Parcel constructor reads the
 * values back in the same sequence. Nothing here parses or checks the counts.
 */
package com.ixrivex.android.activity.main.idolcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

public class IdolSpriteStar extends ResponseBase implements Parcelable {
	@SerializedName("total_left")
	public String total_left;
	@SerializedName("total_obtain")
	public String total_obtain ;
	@SerializedName("total_stolen")
	public String total_stolen ;
	
	
	/**
	 * Empty constructor for Gson or callers; all three totals start as null.
	 */
	public IdolSpriteStar(){
	
	}
	public IdolSpriteStar(String total_left, String total_obtain, String total_stolen) {
		this.total_left = total_left;
		this.total_obtain = total_obtain;
		this.total_stolen = total_stolen;
	}
	
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
			// Order is left, obtain, stolen; changing it here without changing the constructor
			// below swaps the values silently.
			dest.writeString(this.total_left);
			dest.writeString(this.total_obtain);
			dest.writeString(this.total_stolen);
	}
	 /**
	  * Null totals survive, since readString returns the null that writeString stored.
	  */
	 protected IdolSpriteStar(Parcel in) {
	 	total_left = in.readString();
	 	total_obtain = in.readString();
	 	total_stolen = in.readString();
	}
	
	public static final Parcelable.Creator<IdolSpriteStar> CREATOR
	= new Parcelable.Creator<IdolSpriteStar>() {
	public IdolSpriteStar createFromParcel(Parcel in) {
		return new IdolSpriteStar(in);
	}
	public IdolSpriteStar[] newArray(int size) {
		return new IdolSpriteStar[size];
	}
	};
	
	@Override
	public String toString() {
		return "IdolSpriteStar{" +
				"total_left='" + total_left + '\'' +
				", total_obtain='" + total_obtain + '\'' +
				", total_stolen='" + total_stolen + '\'' +
				'}';
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
}
