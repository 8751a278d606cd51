/*
 * Reply to the comment delete call, holding a single ok string. Unlike the share replies, it has
 * no annotated constructor: the @JsonProperty sits on the private field itself, and CREATOR relies
 * on the implicit no-argument constructor.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarLightWallCommentDeleteResponse extends ResponseBase implements Parcelable {
	
	private static final long serialVersionUID = 1L;

	@JsonProperty("ok")
	private String ok;	//"ok":1
	
	public String getOk() {
		return ok;
	}

	public void setOk(String ok) {
		this.ok = ok;
	}

	/**
	 * Reads back exactly the one string that writeToParcel writes, so the two must change together
	 * if a field is added.
	 */
	public static final Parcelable.Creator<StarLightWallCommentDeleteResponse> CREATOR = new Parcelable.Creator<StarLightWallCommentDeleteResponse>() {

		@Override
		public StarLightWallCommentDeleteResponse createFromParcel(Parcel source) {
			StarLightWallCommentDeleteResponse starLightWallDeleteResponse = new StarLightWallCommentDeleteResponse();
			starLightWallDeleteResponse.ok = source.readString();
			return starLightWallDeleteResponse;
		}

		@Override
		public StarLightWallCommentDeleteResponse[] newArray(int size) {
			return new StarLightWallCommentDeleteResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ok);
	}

}
