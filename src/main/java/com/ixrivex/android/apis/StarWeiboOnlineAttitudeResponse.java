/*
 * Holds the reply to an attitude submission: a single ok string, read from JSON or from a Parcel.
 * RESPONSE_CODE_NORMAL gives the ok value that marks a normal result.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarWeiboOnlineAttitudeResponse extends ResponseBase implements
		Parcelable {
	private static final long serialVersionUID = 17747L;

	/**
	 * 正常返回码
	 */
	public static final String RESPONSE_CODE_NORMAL = "1";

	private String ok;

	public String getOk() {
		return ok;
	}

	public void setOk(String ok) {
		this.ok = ok;
	}

	public StarWeiboOnlineAttitudeResponse() {

	}

	/**
	 * Binds the JSON key ok to the field. Compare ok with RESPONSE_CODE_NORMAL using equals, since
	 * both are strings.
	 */
	@JsonCreator
	public StarWeiboOnlineAttitudeResponse(@JsonProperty("ok") String ok) {
		super();
		this.ok = ok;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// ok is the only field written, and CREATOR reads exactly one string back, so the two must
		// change together.
		dest.writeString(ok);
	}

	public static final Parcelable.Creator<StarWeiboOnlineAttitudeResponse> CREATOR = new Parcelable.Creator<StarWeiboOnlineAttitudeResponse>() {
		@Override
		public StarWeiboOnlineAttitudeResponse createFromParcel(Parcel in) {
			StarWeiboOnlineAttitudeResponse r = new StarWeiboOnlineAttitudeResponse();
			r.ok = in.readString();
			return r;
		}

		@Override
		public StarWeiboOnlineAttitudeResponse[] newArray(int size) {
			return new StarWeiboOnlineAttitudeResponse[size];
		}
	};
}
