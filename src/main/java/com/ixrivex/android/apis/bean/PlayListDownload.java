/*
 * Holds three download address strings, low, high and _super, filled from JSON keys "low", "high"
 * and "sp" through the annotated constructor. writeToParcel writes them in that same order.
 * CREATOR reads them back in sequence into an instance built by the empty constructor.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class PlayListDownload implements Parcelable {

	private String low;
	private String high;
	/**
	 * Named with an underscore because super is a reserved word in Java. The JSON key for it is
	 * "sp", not "super".
	 */
	private String _super;
	
	/**
	 * Used by CREATOR; all three strings start null.
	 */
	public PlayListDownload() {
		
	}
	
	@JsonCreator
	public PlayListDownload(@JsonProperty("low") String low, @JsonProperty("high") String high, @JsonProperty("sp") String _super) {
		this.low = low;
		this.high = high;
		this._super = _super;
	}

	public String getLow() {
		return low;
	}

	public void setLow(String low) {
		this.low = low;
	}

	public String getHigh() {
		return high;
	}

	public void setHigh(String high) {
		this.high = high;
	}

	public String get_super() {
		return _super;
	}

	public void set_super(String _super) {
		this._super = _super;
	}

	@Override
	public String toString() {
		return "PlayListDownload{" +
				"low='" + low + '\'' +
				", high='" + high + '\'' +
				", _super='" + _super + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order low, high, _super must match createFromParcel.
		dest.writeString(low);
		dest.writeString(high);
		dest.writeString(_super);
	}

	public static final Creator<PlayListDownload> CREATOR = new Creator<PlayListDownload>() {

		@Override
		public PlayListDownload createFromParcel(Parcel source) {
			PlayListDownload playlistdownload = new PlayListDownload();
			// Three reads in write order. Dropping one would leave _super null and shift the
			// others.
			playlistdownload.low = source.readString();
			playlistdownload.high = source.readString();
			playlistdownload._super = source.readString();
			return playlistdownload;
		}

		@Override
		public PlayListDownload[] newArray(int size) {
			return new PlayListDownload[size];
		}
	};
}
