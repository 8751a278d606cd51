/*
 * Pairs a like count with a UserInfo, both bound to JSON keys by @JsonProperty on the private
 * fields. For parcels, writeToParcel writes the count and then the nested UserInfo. CREATOR reads
 * the count and then the UserInfo, using UserInfo's class loader.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonProperty;

public class PayLiveLiker implements Parcelable {
	@JsonProperty("like_num")
	private int like_num;
	@JsonProperty("userinfo")
	private UserInfo userinfo;

	public PayLiveLiker() {
	}

	/**
	 * Declared with a void return, so this is an ordinary method, not a constructor. Call it on an
	 * existing instance to set both fields at once.
	 */
	public void PayLiveLiker(int like_num, UserInfo userinfo) {
		this.like_num = like_num;
		this.userinfo = userinfo;

	}

	@Override
	public String toString() {
		// A null userinfo prints as null.
		return "PayLiveLiker [like_num=" + like_num + ", userinfo=" + userinfo + "]";
	}

	public int getLike_num() {
		return like_num;
	}

	public void setLike_num(int like_num) {
		this.like_num = like_num;
	}

	public UserInfo getUserinfo() {
		return userinfo;
	}

	public void setUserinfo(UserInfo userinfo) {
		this.userinfo = userinfo;
	}

	public static final Parcelable.Creator<PayLiveLiker> CREATOR = new Parcelable.Creator<PayLiveLiker>() {
		@Override
		public PayLiveLiker createFromParcel(Parcel source) {
			PayLiveLiker liker = new PayLiveLiker();
			liker.like_num = source.readInt();
			// UserInfo's class loader lets the parcel locate that type when rebuilding it. The
			// cast matches what writeToParcel stored in this position.
			liker.userinfo = (UserInfo) source.readParcelable(UserInfo.class.getClassLoader());
			return liker;
		}

		@Override
		public PayLiveLiker[] newArray(int size) {
			return new PayLiveLiker[size];
		}

	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(like_num);
		// Written after like_num, so it must be read second in createFromParcel.
		dest.writeParcelable(userinfo, 1500000);
	}

}
