/*
 * Holds the ok code returned by the attitude call and can pass between Android components as a
 * Parcelable. writeToParcel writes only ok, and CREATOR rebuilds an instance from that single
 * string.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserFeedCommitCommentAttitudeResponse extends ResponseBase implements Parcelable {
	private static final long serialVersionUID = 17747L;
	
	/**
	 * ok is a String, so test it with RESPONSE_CODE_NORMAL.equals(getOk()), which also handles a
	 * null ok.
	 */
	public static final String RESPONSE_CODE_NORMAL = "1";

	private String ok;

	public UserFeedCommitCommentAttitudeResponse() {
	}
	
	/**
	 * The JSON layer builds replies through this constructor, passing in the reply's ok key.
	 */
	@JsonCreator
	public UserFeedCommitCommentAttitudeResponse(@JsonProperty("ok") String ok) {
		this.ok = ok;
	}

	public String getOk() {
		return ok;
	}

	public void setOk(String ok) {
		this.ok = ok;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ok);
	}

	public static final Parcelable.Creator<UserFeedCommitCommentAttitudeResponse> CREATOR = new Parcelable.Creator<UserFeedCommitCommentAttitudeResponse>() {
		@Override
		public UserFeedCommitCommentAttitudeResponse createFromParcel(Parcel source) {
			// Reads exactly one string, which matches the single writeString in writeToParcel. Any
			// field added later must be written and read in the same order.
			UserFeedCommitCommentAttitudeResponse mainQuanziHuatiAttitudeResponse = new UserFeedCommitCommentAttitudeResponse();
			mainQuanziHuatiAttitudeResponse.ok = source.readString();
			return mainQuanziHuatiAttitudeResponse;
		}

		@Override
		public UserFeedCommitCommentAttitudeResponse[] newArray(int size) {
			return new UserFeedCommitCommentAttitudeResponse[size];
		}
	};
}
