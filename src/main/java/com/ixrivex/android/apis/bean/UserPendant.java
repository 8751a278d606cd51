/*
 * Represents one badge: a numeric star id, a string id, an image URL and a title. It is built from
 * JSON and passed on either as a Parcel or through Java serialization. It extends ResponseBase,
 * but only the four fields declared here travel in the Parcel.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.io.Serializable;

/**
 * 用户微章主题
 * 
 * 
 */
public class UserPendant extends ResponseBase implements Parcelable,
		Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
	 * the field layout stays compatible.
	 */
	private static final long serialVersionUID = 872390113109L;

	private int starid;
	private String _id;
	private String img_url;
	private String title;

	public static final Parcelable.Creator<UserPendant> CREATOR = new Parcelable.Creator<UserPendant>() {

		@Override
		public UserPendant createFromParcel(Parcel source) {
			// Uses the no-arg constructor, so any state in ResponseBase is whatever that
			// constructor gives, not the sender's values.
			UserPendant createData = new UserPendant();
			createData.starid = source.readInt();
			createData._id = source.readString();
			createData.img_url = source.readString();
			createData.title = source.readString();
			return createData;
		}

		@Override
		public UserPendant[] newArray(int size) {
			return new UserPendant[size];
		}
	};

	public UserPendant() {
	}

	@JsonCreator
	public UserPendant(@JsonProperty("starid") int starid,
			@JsonProperty("_id") String _id,
			@JsonProperty("img_url") String img_url,
			@JsonProperty("title") String title) {
		super();
		this.starid = starid;
		this._id = _id;
		this.img_url = img_url;
		this.title = title;
	}

	public int getStarid() {
		return starid;
	}

	public void setStarid(int starid) {
		this.starid = starid;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return "UserPendant{starid=" + starid + ", _id='" + _id + "', img_url='"
				+ img_url + "', title='" + title + "'}";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes starid as an int, then the three strings, in the exact order createFromParcel reads
	 * them.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(starid);
		dest.writeString(_id);
		dest.writeString(img_url);
		dest.writeString(title);
	}
}
