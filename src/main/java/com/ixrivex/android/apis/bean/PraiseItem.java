/*
 * Holds one praise entry (an _id, a UserInfo and a public_time string), built from JSON through
 * the annotated constructor and copied through an Android Parcel. createFromParcel uses the
 * no-argument constructor. It then fills the fields directly, in the order writeToParcel wrote
 * them: _id, userinfo, public_time.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class PraiseItem implements Parcelable {

	private String _id;
	private UserInfo userinfo;
	private String public_time;

	public PraiseItem() {

	}

	@JsonCreator
	public PraiseItem(@JsonProperty(value = "_id") String _id, @JsonProperty(value = "userinfo") UserInfo userinfo,
			@JsonProperty(value = "public_time") String public_time) {
		this._id = _id;
		this.userinfo = userinfo;
		this.public_time = public_time;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public UserInfo getUserinfo() {
		return userinfo;
	}

	public void setUserinfo(UserInfo userinfo) {
		this.userinfo = userinfo;
	}

	public String getPublic_time() {
		return public_time;
	}

	public void setPublic_time(String public_time) {
		this.public_time = public_time;
	}

	@Override
	public String toString() {
		// userinfo is printed through its own toString, and a null field prints as "null".
		return "PraiseItem [_id=" + _id + ", userinfo=" + userinfo + ", public_time=" + public_time
				+ "]";
	}

	public static final Parcelable.Creator<PraiseItem> CREATOR = new Parcelable.Creator<PraiseItem>() {
		@Override
		public PraiseItem createFromParcel(Parcel in) {
			PraiseItem praiseItem = new PraiseItem();
			praiseItem._id = in.readString();
			// A null userinfo reads back as null. Otherwise the UserInfo class loader lets
			// readParcelable find that class and its CREATOR.
			praiseItem.userinfo = in.readParcelable(UserInfo.class.getClassLoader());
			praiseItem.public_time = in.readString();
			return praiseItem;
		}

		public PraiseItem[] newArray(int size) {
			return new PraiseItem[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(_id);
		dest.writeParcelable(userinfo, 18011768);
		dest.writeString(public_time);
	}
}
