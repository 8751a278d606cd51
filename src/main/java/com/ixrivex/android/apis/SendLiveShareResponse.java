/*
 * Holds the reply to a live-share send, a single ok string. It is built from JSON through the
 * JsonCreator constructor and carried between Android components as a Parcelable. writeToParcel
 * and CREATOR move only that one string.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class SendLiveShareResponse extends ResponseBase implements Parcelable {
	
	private static final long serialVersionUID = 17741L;
	
	/**
	 * Both this constant and ok are strings, so any comparison between them must use equals.
	 */
	public static final String RESPONSE_CODE_NORMAL  = "1";
	
	/**
	 * Private, unlike most response fields here; read and set it through getOk and setOk.
	 */
	private String ok;
	
	@JsonCreator
	public SendLiveShareResponse(
			@JsonProperty("ok") String ok) {
		this.ok = ok;
	}
	
	public SendLiveShareResponse() {
	}
	
	public String getOk() {
		return ok;
	}

	public void setOk(String ok) {
		this.ok = ok;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeString and readString both handle null, so a null ok survives the round trip.
		dest.writeString(ok);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<SendLiveShareResponse> CREATOR = new Parcelable.Creator<SendLiveShareResponse>() {
		 
		@Override
		public SendLiveShareResponse createFromParcel(Parcel in) {
			// Fills the field directly, bypassing the setter.
			SendLiveShareResponse response = new SendLiveShareResponse();
			response.ok = in.readString();
			return response;
        }

        @Override
        public SendLiveShareResponse[] newArray(int size) {
            return new SendLiveShareResponse[size];
        }
		
	};
}
