/*
 * Holds a priority, a channel id and a show value, filled from JSON through the annotated
 * three-argument constructor or through setters. writeToParcel emits them as int, string, int.
 * CREATOR rebuilds an instance from the empty constructor and reads the values in that order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class OpenshaiBoAd implements Parcelable {

	public int priority;
	public String channelId;
	public int show;
	
	/**
	 * Fields stay at 0 and null until assigned.
	 */
	public OpenshaiBoAd() {
		
	}
	
	@JsonCreator
	public OpenshaiBoAd(@JsonProperty("priority") int priority, @JsonProperty("channelId") String channelId, @JsonProperty("show") int show) {
		this.priority = priority;
		this.channelId = channelId;
		this.show = show;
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
	
	public static final Parcelable.Creator<OpenshaiBoAd> CREATOR = new Parcelable.Creator<OpenshaiBoAd>() {

		@Override
		public OpenshaiBoAd createFromParcel(Parcel source) {
			OpenshaiBoAd openshaiboad = new OpenshaiBoAd();
			// Reads pair with writeToParcel one for one: priority, then channelId, then show.
			openshaiboad.priority = source.readInt();
			openshaiboad.channelId = source.readString();
			openshaiboad.show = source.readInt();
			return openshaiboad;
		}

		@Override
		public OpenshaiBoAd[] newArray(int size) {
			return new OpenshaiBoAd[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Any new field has to be added here and in createFromParcel at the same position.
		dest.writeInt(priority);
		dest.writeString(channelId);
		dest.writeInt(show);
	}

}
