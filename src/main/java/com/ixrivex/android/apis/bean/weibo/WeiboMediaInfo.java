/*
 * Holds a name and five media address strings: stream_url and stream_url_hd, h5_url, and
 * mp4_sd_url and mp4_hd_url. Instances come from JSON through the @JsonCreator constructor, from
 * the no-argument constructor plus setters, or from a Parcel through CREATOR. There is no Parcel
 * constructor, so CREATOR fills the private fields itself. No field is checked or defaulted, so
 * any of the six strings may be null, and readers must handle a missing stream or mp4 address.
 */
package com.ixrivex.android.apis.bean.weibo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class WeiboMediaInfo implements Parcelable {

	private String name;
	private String stream_url;
	private String stream_url_hd;
	private String h5_url;
	private String mp4_sd_url;
	private String mp4_hd_url;

	public WeiboMediaInfo() {
		super();
	}

	@JsonCreator
	public WeiboMediaInfo(@JsonProperty("name") String name, @JsonProperty("stream_url") String stream_url, @JsonProperty("stream_url_hd") String stream_url_hd, @JsonProperty("h5_url") String h5_url, @JsonProperty("mp4_sd_url") String mp4_sd_url, @JsonProperty("mp4_hd_url") String mp4_hd_url) {
		super();
		this.name = name;
		this.stream_url = stream_url;
		this.stream_url_hd = stream_url_hd;
		this.h5_url = h5_url;
		this.mp4_sd_url = mp4_sd_url;
		this.mp4_hd_url = mp4_hd_url;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStream_url() {
		return stream_url;
	}

	public void setStream_url(String stream_url) {
		this.stream_url = stream_url;
	}

	public String getStream_url_hd() {
		return stream_url_hd;
	}

	public void setStream_url_hd(String stream_url_hd) {
		this.stream_url_hd = stream_url_hd;
	}

	public String getH5_url() {
		return h5_url;
	}

	public void setH5_url(String h5_url) {
		this.h5_url = h5_url;
	}

	public String getMp4_sd_url() {
		return mp4_sd_url;
	}

	public void setMp4_sd_url(String mp4_sd_url) {
		this.mp4_sd_url = mp4_sd_url;
	}

	public String getMp4_hd_url() {
		return mp4_hd_url;
	}

	public void setMp4_hd_url(String mp4_hd_url) {
		this.mp4_hd_url = mp4_hd_url;
	}

	@Override
	public String toString() {
		return "WeiboMediaInfo{" +
				"name='" + name + '\'' +
				", stream_url='" + stream_url + '\'' +
				", stream_url_hd='" + stream_url_hd + '\'' +
				", h5_url='" + h5_url + '\'' +
				", mp4_sd_url='" + mp4_sd_url + '\'' +
				", mp4_hd_url='" + mp4_hd_url + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the six strings in one fixed order with no keys; createFromParcel below reads them
	 * back by position, so the two lists must stay aligned. A null string stays null through the
	 * parcel.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeString(this.stream_url);
		dest.writeString(this.stream_url_hd);
		dest.writeString(this.h5_url);
		dest.writeString(this.mp4_sd_url);
		dest.writeString(this.mp4_hd_url);
	}

	public static final Parcelable.Creator<WeiboMediaInfo> CREATOR = new Parcelable.Creator<WeiboMediaInfo>() {
		// Builds an empty object with the no-argument constructor, then sets the private fields
		// directly, which the anonymous class may do because it is nested inside WeiboMediaInfo.
		// The reads follow the write order name, stream_url, stream_url_hd, h5_url, mp4_sd_url,
		// mp4_hd_url; reordering either side swaps addresses between fields without any error.
		public WeiboMediaInfo createFromParcel(Parcel source) {
			WeiboMediaInfo tempWeiboMediaInfo = new WeiboMediaInfo();
			tempWeiboMediaInfo.name = source.readString();
			tempWeiboMediaInfo.stream_url = source.readString();
			tempWeiboMediaInfo.stream_url_hd = source.readString();
			tempWeiboMediaInfo.h5_url = source.readString();
			tempWeiboMediaInfo.mp4_sd_url = source.readString();
			tempWeiboMediaInfo.mp4_hd_url = source.readString();
			return tempWeiboMediaInfo;
		}

		public WeiboMediaInfo[] newArray(int size) {
			// Only allocates an array of the requested size, filled with nulls.
			return new WeiboMediaInfo[size];
		}
	};

}
