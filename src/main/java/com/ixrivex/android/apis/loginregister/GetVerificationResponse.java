/*
 * Carries the salt string returned by the prelogin call and lets it cross Android components as a
 * Parcelable. writeToParcel writes only salt, and CREATOR reads that one string back into a fresh
 * instance. Other state inherited from ResponseBase therefore does not survive a parcel round
 * trip.
 */
package com.ixrivex.android.apis.loginregister;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetVerificationResponse extends ResponseBase implements Parcelable{
	
	private static final long serialVersionUID = 1L;

	@JsonProperty("salt")
	private String salt;


	public String getSalt() {
		return salt;
	}

	public void setSalt(String salt) {
		this.salt = salt;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.salt);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	
	public static final Creator<GetVerificationResponse> CREATOR = new Creator<GetVerificationResponse>() {
		
		@Override
		public GetVerificationResponse[] newArray(int size) {
			return new GetVerificationResponse[size];
		}
		
		@Override
		public GetVerificationResponse createFromParcel(Parcel source) {
			GetVerificationResponse response= new GetVerificationResponse();
			// Must read in the same order writeToParcel writes, so any added field has to go into
			// both methods at the same position.
			response.salt = source.readString();
			return response;
		}
	};
		
}
