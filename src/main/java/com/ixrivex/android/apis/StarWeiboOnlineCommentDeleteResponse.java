/*
 * Holds the reply to a comment deletion: a single ok string, read from JSON or from a Parcel.
 * RESPONSE_CODE_NORMAL gives the ok value that marks a normal result.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarWeiboOnlineCommentDeleteResponse extends ResponseBase implements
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

	public StarWeiboOnlineCommentDeleteResponse() {

	}

	/**
	 * Binds the JSON key ok to the field. Compare ok with RESPONSE_CODE_NORMAL using equals, since
	 * both are strings.
	 */
	@JsonCreator
	public StarWeiboOnlineCommentDeleteResponse(@JsonProperty("ok") String ok) {
		super();
		this.ok = ok;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// ok is the only field written, and CREATOR reads exactly one string back, so adding a
		// field here means adding the matching read there in the same position.
		dest.writeString(ok);
	}

	public static final Parcelable.Creator<StarWeiboOnlineCommentDeleteResponse> CREATOR = new Parcelable.Creator<StarWeiboOnlineCommentDeleteResponse>() {
		@Override
		public StarWeiboOnlineCommentDeleteResponse createFromParcel(Parcel in) {
			StarWeiboOnlineCommentDeleteResponse r = new StarWeiboOnlineCommentDeleteResponse();
			r.ok = in.readString();
			return r;
		}

		@Override
		public StarWeiboOnlineCommentDeleteResponse[] newArray(int size) {
			return new StarWeiboOnlineCommentDeleteResponse[size];
		}
	};
}
