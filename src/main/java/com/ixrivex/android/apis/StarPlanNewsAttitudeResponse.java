/*
 * Holds the reply to a news-attitude call: a single ok string, compared by callers against
 * RESPONSE_CODE_NORMAL. It can be parsed from JSON through the annotated constructor, or passed
 * through a Parcel where only ok is written and read.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarPlanNewsAttitudeResponse extends ResponseBase  implements Parcelable{

	private static final long serialVersionUID = 17747L;
	
	/**
	 * A String, so any check against ok has to use equals rather than ==.
	 */
	public static final String RESPONSE_CODE_NORMAL = "1";
	
	private String ok;

	public StarPlanNewsAttitudeResponse() {
		
	}
	
	/**
	 * Sets only ok. Any fields kept by ResponseBase are left as the super constructor sets them.
	 */
	@JsonCreator
	public StarPlanNewsAttitudeResponse(@JsonProperty("ok")String ok) {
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
	 * Only ok is written, so whatever ResponseBase holds is lost when the object crosses a parcel
	 * boundary.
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
	 * Rebuilds the object with the no-arg constructor and then setOk, which reads back the single
	 * string that writeToParcel wrote. The two must stay in step if fields are added.
	 */
	public static final Parcelable.Creator<StarPlanNewsAttitudeResponse> CREATOR = new Parcelable.Creator<StarPlanNewsAttitudeResponse>() {
		@Override
		public StarPlanNewsAttitudeResponse createFromParcel(Parcel in) {
			StarPlanNewsAttitudeResponse response = new StarPlanNewsAttitudeResponse();
			response.setOk(in.readString());
			return response;
		}

		@Override
		public StarPlanNewsAttitudeResponse[] newArray(int size) {
			return new StarPlanNewsAttitudeResponse[size];
		}

	};

}
