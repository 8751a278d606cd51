/*
 * Carries a version int and a channelId string between JSON and Android parcels, in the same shape
 * as OpenTv. The JSON path goes through the @JsonCreator constructor keyed on "version" and
 * "channelId". The parcel path writes the int and then the string, and CREATOR reads them back in
 * that order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class OpenVideo implements Parcelable {

	public int version;
	public String channelId;
	
	/**
	 * No-argument constructor used by CREATOR, which then assigns the fields directly.
	 */
	public OpenVideo() {
		
	}

	@JsonCreator
	public OpenVideo(@JsonProperty("version") int version, @JsonProperty("channelId") String channelId) {
		this.version = version;
		this.channelId = channelId;
	}
	
	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	
	public static final Parcelable.Creator<OpenVideo> CREATOR = new Parcelable.Creator<OpenVideo>() {

		@Override
		public OpenVideo createFromParcel(Parcel source) {
			OpenVideo openvideo = new OpenVideo();
			// Follows writeToParcel's order exactly. A null channelId is written and read back as
			// null by Parcel's string methods.
			openvideo.version = source.readInt();
			openvideo.channelId = source.readString();
			return openvideo;
		}

		@Override
		public OpenVideo[] newArray(int size) {
			return new OpenVideo[size];
		}
	};
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(version);
		dest.writeString(channelId);
	}

}
