/*
 * Holds an id, an action and an xdate string, created either from JSON through the annotated
 * constructor or from a Parcel through the CREATOR. Both paths set the same three fields. The
 * parcel path relies on writeToParcel and createFromParcel using the same order: id, action,
 * xdate.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarFeedListxcData implements Parcelable {

	private String _id;
	private String action;
	private String xdate;

	public StarFeedListxcData() {
		super();
	}

	@JsonCreator
	public StarFeedListxcData(@JsonProperty("_id") String _id,
			@JsonProperty("action") String action,
			@JsonProperty("xdate") String xdate) {
		this._id = _id;
		this.action = action;
		this.xdate = xdate;

	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getXdate() {
		return xdate;
	}

	public void setXdate(String xdate) {
		this.xdate = xdate;
	}

	@Override
	public String toString() {
		return "StarFeedListxcData [_id=" + _id + ", action=" + action
				+ ", xdate=" + xdate + "]";
	}

	public static final Creator<StarFeedListxcData> CREATOR = new Creator<StarFeedListxcData>() {
		@Override
		public StarFeedListxcData createFromParcel(Parcel in) {
			// Starts from the empty constructor and assigns the private fields directly, reading
			// strings in write order; nulls written by writeString come back as null.
			final StarFeedListxcData item = new StarFeedListxcData();
			item._id = in.readString();
			item.action = in.readString();
			item.xdate = in.readString();
			return item;
		}

		@Override
		public StarFeedListxcData[] newArray(int size) {
			return new StarFeedListxcData[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this._id);
		dest.writeString(this.action);
		dest.writeString(this.xdate);
	}
}
