/*
 * Holds an id, a type, a starid and an img string, built either from JSON or from a Parcel. The
 * annotated constructor lets the JSON layer fill all four values by key in one call. The CREATOR
 * instead starts from the no-arg constructor and assigns fields in the order writeToParcel emits
 * them: id, type, starid, img.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarDongtai implements Parcelable{
	private String _id;
	private String type;
	private int starid;
	private String img;

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getStarid() {
		return starid;
	}

	public void setStarid(int starid) {
		this.starid = starid;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public StarDongtai() {
	}

	/**
	 * Marked as the creator for the JSON layer; each argument is matched to the JSON key in its
	 * annotation, not to the parameter name.
	 */
	@JsonCreator
	public StarDongtai(@JsonProperty("_id") String _id,
					   @JsonProperty("type") String type,
					   @JsonProperty("starid") int starid,
					   @JsonProperty("img") String img) {
		this._id = _id;
		this.type = type;
		this.starid = starid;
		this.img = img;
	}

	@Override
	public String toString() {
		return "StarDongtai [_id=" + _id + ", type=" + type + ", starid="
				+ starid + ", img=" + img + "]";
	}

	public static final Creator<StarDongtai> CREATOR = new Creator<StarDongtai>() {
		@Override
		public StarDongtai createFromParcel(Parcel in) {
			final StarDongtai item = new StarDongtai();
			item._id = in.readString();
			item.type = in.readString();
			// The int sits between two strings, so reading it as a string or skipping it would
			// shift img into the wrong slot.
			item.starid = in.readInt();
			item.img = in.readString();
			return item;
		}

		@Override
		public StarDongtai[] newArray(int size) {
			return new StarDongtai[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this._id);
		dest.writeString(this.type);
		dest.writeInt(this.starid);
		dest.writeString(this.img);
	}
}
