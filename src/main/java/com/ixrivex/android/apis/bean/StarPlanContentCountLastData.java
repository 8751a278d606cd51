/*
 * Carries an _id and a public_time string, filled from JSON through the annotated constructor and
 * passed along as a Parcel. writeToParcel writes the two strings, and CREATOR reads them back in
 * the same order into a fresh instance.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

///starplan_content_count响应返回的lastData对象
public class StarPlanContentCountLastData  implements Parcelable{
	public String _id;
	private String public_time;
	/**
	 * Constructor
	 */
	public StarPlanContentCountLastData() {

	}
	@JsonCreator
	public StarPlanContentCountLastData(@JsonProperty("_id") String _id,
			@JsonProperty("public_time") String public_time) {
		this._id = _id;
		this.public_time = public_time;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getPublic_time() {
		return public_time;
	}

	public void setPublic_time(String public_time) {
		this.public_time = public_time;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		return "StarPlanContentCountLastData [_id=" + _id + ", public_time="
				+ public_time + "]";
	}

	@Override
	public void writeToParcel(Parcel out, int arg1) {
		out.writeString(_id);	
		out.writeString(public_time);	
	}

	/**
	 * Builds an empty instance and fills its fields directly, which reaches the private
	 * public_time because the anonymous Creator is nested in the class. The read order must stay
	 * _id, then public_time, to match writeToParcel.
	 */
	public static final Parcelable.Creator<StarPlanContentCountLastData> CREATOR = new Parcelable.Creator<StarPlanContentCountLastData>() {
		public StarPlanContentCountLastData createFromParcel(Parcel in) {
			StarPlanContentCountLastData data = new StarPlanContentCountLastData();
			data._id = in.readString();
			data.public_time = in.readString();
			return data;
		}

		public StarPlanContentCountLastData[] newArray(int size) {
			return new StarPlanContentCountLastData[size];
		}
	};
}
