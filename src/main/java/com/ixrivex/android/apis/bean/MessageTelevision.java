/*
 * Pairs a string id with an ImgItem cover, built from JSON through the JsonCreator constructor and
 * parceled as a string followed by a nested Parcelable. The CREATOR reads both back in the same
 * order, starting from the no-arg constructor.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class MessageTelevision implements Parcelable {

	public MessageTelevision() {

	}

	/**
	 * Bound by the JSON layer, with the "_id" and "cover" keys feeding the two fields.
	 */
	@JsonCreator
	public MessageTelevision(@JsonProperty("_id") String _id,
			@JsonProperty("cover") ImgItem cover) {
		this._id = _id;
		this.cover = cover;
	}

	private String _id;
	private ImgItem cover;

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public ImgItem getCover() {
		return cover;
	}

	public void setCover(ImgItem cover) {
		this.cover = cover;
	}

	@Override
	public String toString() {
		return "MessageTelevision [_id=" + _id + "cover=" + cover
				+  "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(_id);
		// The literal second argument is handed to cover's own writeToParcel as its flags. A null
		// cover is written as a null marker and reads back as null.
		dest.writeParcelable(cover, 100172);
	}

	public static final Parcelable.Creator<MessageTelevision> CREATOR = new Parcelable.Creator<MessageTelevision>() {
		@Override
		public MessageTelevision createFromParcel(Parcel source) {
			MessageTelevision mMessageTelevision = new MessageTelevision();
			mMessageTelevision._id = source.readString();
			mMessageTelevision.cover = source.readParcelable(ImgItem.class.getClassLoader());

			return mMessageTelevision;
		}

		@Override
		public MessageTelevision[] newArray(int size) {
			return new MessageTelevision[size];
		}
	};


}
