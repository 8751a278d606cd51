/*
 * Stores a version int and a channelId string, filled from JSON through the annotated constructor
 * or from a parcel through CREATOR. The two parcel methods share one fixed layout: an int followed
 * by a string.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class OpenViewHistory implements Parcelable {

	public int version;
	public String channelId;
	
	/**
	 * Fields stay at 0 and null until CREATOR or the setters assign them.
	 */
	public OpenViewHistory() {
		
	}

	@JsonCreator
	public OpenViewHistory(@JsonProperty("version") int version, @JsonProperty("channelId") String channelId) {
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
	
	public static final Parcelable.Creator<OpenViewHistory> CREATOR = new Parcelable.Creator<OpenViewHistory>() {

		@Override
		public OpenViewHistory createFromParcel(Parcel source) {
			OpenViewHistory openviewhistory = new OpenViewHistory();
			// Second read after the int, matching the writeString that follows writeInt in
			// writeToParcel.
			openviewhistory.version = source.readInt();
			openviewhistory.channelId = source.readString();
			return openviewhistory;
		}

		@Override
		public OpenViewHistory[] newArray(int size) {
			return new OpenViewHistory[size];
		}
	};
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Layout here must match createFromParcel. Adding a field means appending it at the same
		// position on both sides.
		dest.writeInt(version);
		dest.writeString(channelId);
	}

}
