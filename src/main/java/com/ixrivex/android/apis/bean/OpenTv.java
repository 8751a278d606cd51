/*
 * Holds a version number and a channel id, built either by the JSON framework through the
 * annotated two-argument constructor or by CREATOR from a parcel. writeToParcel and
 * createFromParcel must keep the same order, an int then a string, because a parcel is read back
 * by position.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class OpenTv implements Parcelable {

	public int version;
	public String channelId;
	
	/**
	 * Left empty so CREATOR can build an instance and fill the public fields itself.
	 */
	public OpenTv() {
		
	}

	@JsonCreator
	public OpenTv(@JsonProperty("version") int version, @JsonProperty("channelId") String channelId) {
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
	
	public static final Parcelable.Creator<OpenTv> CREATOR = new Parcelable.Creator<OpenTv>() {

		@Override
		public OpenTv createFromParcel(Parcel source) {
			OpenTv opentv = new OpenTv();
			// Reads mirror writeToParcel: version first, then channelId. Swapping either side
			// would misread the stream.
			opentv.version = source.readInt();
			opentv.channelId = source.readString();
			return opentv;
		}

		@Override
		public OpenTv[] newArray(int size) {
			return new OpenTv[size];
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
