/*
 * Wraps the ok string of a comment-attitude reply and makes it Parcelable so it can be passed
 * between Android components. The JsonCreator constructor sets ok from property "ok". CREATOR
 * rebuilds an instance through the no-argument constructor plus one readString.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class CommitCommentAttitudeResponse extends ResponseBase implements Parcelable {
	private static final long serialVersionUID = 17747L;

	public static final String RESPONSE_CODE_NORMAL = "1";

	public static final Parcelable.Creator<CommitCommentAttitudeResponse> CREATOR = new Parcelable.Creator<CommitCommentAttitudeResponse>() {

		@Override
		public CommitCommentAttitudeResponse createFromParcel(Parcel source) {
			CommitCommentAttitudeResponse response = new CommitCommentAttitudeResponse();

			// Must mirror writeToParcel: one string is written and one is read, in that order, or
			// later reads would pick up the wrong data.
			response.ok = source.readString();

			return response;
		}

		@Override
		public CommitCommentAttitudeResponse[] newArray(int size) {
			return new CommitCommentAttitudeResponse[size];
		}

	};

	private String ok;

	public CommitCommentAttitudeResponse() {
		super();
	}

	@JsonCreator
	public CommitCommentAttitudeResponse(@JsonProperty("ok") String ok) {
		super();

		this.ok = ok;
	}

	public String getOk() {
		return ok;
	}

	public void setOk(String ok) {
		this.ok = ok;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ok);
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
