/*
 * Carries one salt string and makes it Parcelable, so Android can write it into a Parcel and read
 * it back as a new instance.
 */
package com.ixrivex.android.apis.bean.loginregister;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Prelogin response.
 */
public class PreloginResponse implements Parcelable {
	private String salt;

	public String getSalt() {
		return salt;
	}

	public void setSalt(String salt) {
		this.salt = salt;
	}

	/**
	 * Writes only salt. CREATOR must read exactly one string back.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(salt);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The interface that generates instances of Parcelable
	 */
	public static final Parcelable.Creator<PreloginResponse> CREATOR = new Parcelable.Creator<PreloginResponse>() {
		// Uses the no-arg constructor, then assigns salt straight from the parcel.
		@Override
		public PreloginResponse createFromParcel(Parcel source) {
			PreloginResponse response = new PreloginResponse();
			response.salt = source.readString();
			return response;
		}

		@Override
		public PreloginResponse[] newArray(int size) {
			return new PreloginResponse[size];
		}
	};

}
