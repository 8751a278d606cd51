/*
 * Holds four values under JSON keys "priority", "channelId", "show" and "version", filled through
 * the annotated constructor or through setters. For parcels, writeToParcel fixes the layout as
 * int, string, int, int. CREATOR reads the values back in that same sequence into a fresh instance
 * built by the empty constructor.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class OpencooTekAd implements Parcelable {

	public int priority;
	public String channelId;
	public int show;
	public int version;
	
	/**
	 * Used by CREATOR; all ints start at 0 and channelId at null.
	 */
	public OpencooTekAd() {
		
	}
	
	@JsonCreator
	public OpencooTekAd(@JsonProperty("priority") int priority, @JsonProperty("channelId") String channelId, @JsonProperty("show") int show, @JsonProperty("version") int version) {
		this.priority = priority;
		this.channelId = channelId;
		this.show = show;
		this.version = version;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public int getShow() {
		return show;
	}

	public void setShow(int show) {
		this.show = show;
	}
	
	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public static final Parcelable.Creator<OpencooTekAd> CREATOR = new Parcelable.Creator<OpencooTekAd>() {

		@Override
		public OpencooTekAd createFromParcel(Parcel source) {
			OpencooTekAd opencootekad = new OpencooTekAd();
			// Each of the four reads pairs with one write in writeToParcel. Reordering one side
			// shifts every later value, so show would receive version's number.
			opencootekad.priority = source.readInt();
			opencootekad.channelId = source.readString();
			opencootekad.show = source.readInt();
			opencootekad.version = source.readInt();
			return opencootekad;
		}

		@Override
		public OpencooTekAd[] newArray(int size) {
			return new OpencooTekAd[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order here is the wire layout: priority, channelId, show, version.
		dest.writeInt(priority);
		dest.writeString(channelId);
		dest.writeInt(show);
		dest.writeInt(version);
	}

}
