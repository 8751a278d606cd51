/*
 * Holds the reply to a comment-attitude call, with the same single ok string and
 * RESPONSE_CODE_NORMAL constant as the news-attitude reply. Parcelling writes and reads only ok,
 * so the object rebuilt from a parcel keeps ok and nothing else.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarPlanNewsCommentAttitudeResponse extends ResponseBase  implements Parcelable{

	private static final long serialVersionUID = 17747L;
	
	/**
	 * Compare it with ok using equals, since both are strings.
	 */
	public static final String RESPONSE_CODE_NORMAL = "1";
	
	private String ok;

	public StarPlanNewsCommentAttitudeResponse() {
		
	}
	
	/**
	 * The JSON key ok fills the private field. Base-class state is left to super().
	 */
	@JsonCreator
	public StarPlanNewsCommentAttitudeResponse(@JsonProperty("ok")String ok) {
		super();
		this.ok = ok;
	}


	public String getOk() {
		return ok;
	}

	public void setOk(String ok) {
		this.ok = ok;
	}

	/**
	 * ok is the only value written, and createFromParcel reads exactly one string to match it.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {

		out.writeString(ok);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * createFromParcel goes through the no-arg constructor and the setter, so it never sets any
	 * base-class fields.
	 */
	public static final Parcelable.Creator<StarPlanNewsCommentAttitudeResponse> CREATOR = new Parcelable.Creator<StarPlanNewsCommentAttitudeResponse>() {
		@Override
		public StarPlanNewsCommentAttitudeResponse createFromParcel(Parcel in) {
			StarPlanNewsCommentAttitudeResponse response = new StarPlanNewsCommentAttitudeResponse();
			response.setOk(in.readString());
			return response;
		}

		@Override
		public StarPlanNewsCommentAttitudeResponse[] newArray(int size) {
			return new StarPlanNewsCommentAttitudeResponse[size];
		}

	};

}
