/*
 * Holds priority, channelId, show and version values, filled from the JSON keys of the same names
 * through the four-argument constructor or rebuilt from a Parcel through CREATOR. All four fields
 * are public and also have getters and setters. writeToParcel and createFromParcel handle them in
 * one fixed order, priority, channelId, show, version, which both sides must keep.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class OpenFenxiAd  implements Parcelable{

	public int priority;
	public String channelId;
    public int show; 
	public int version; 

	public OpenFenxiAd(){

	}

	/**
	 * @param priority 优先级
	 * @param channelId 渠道id
	 */
	@JsonCreator
	public OpenFenxiAd(@JsonProperty("priority") int priority,
					   @JsonProperty("channelId") String channelId,
					   @JsonProperty("show") int show,
					   @JsonProperty("version") int version){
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


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(priority);
		dest.writeString(channelId);
		// show and version are both ints, so swapping them on only one side would not fail; it
		// would silently exchange their values.
		dest.writeInt(show);
		dest.writeInt(version);
	}
	public final static Creator<OpenFenxiAd> CREATOR = new Creator<OpenFenxiAd>() {
		@Override
		public OpenFenxiAd createFromParcel(Parcel source) {
			OpenFenxiAd item = new OpenFenxiAd();
			item.priority = source.readInt();
			item.channelId = source.readString();
			item.show = source.readInt();
			item.version = source.readInt();
			return item;
		}

		@Override
		public OpenFenxiAd[] newArray(int size) {
			return new OpenFenxiAd[size];
		}
	};
}
