/*
 * Holds a version number and a channelId, set from the matching JSON keys by the annotated
 * constructor or restored from a Parcel through CREATOR. Both fields are public and also reachable
 * through getters and setters. The Parcel form puts version before channelId.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class OpenTelevision  implements Parcelable{
	
	public int version;
	public String channelId;
	
	public OpenTelevision(){
		
	}

	/**
	 * @param version 偶像剧版本
	 * @param channelId 渠道id
	 */
	@JsonCreator
	public OpenTelevision(@JsonProperty("version") int version,
						  @JsonProperty("channelId") String channelId){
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

	 
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// createFromParcel reads version first and channelId second, so changing the order here
		// without changing it there misreads both values.
		dest.writeInt(version);
		dest.writeString(channelId);
	}
	public final static Creator<OpenTelevision> CREATOR = new Creator<OpenTelevision>() {
		@Override
		public OpenTelevision createFromParcel(Parcel source) {
			OpenTelevision item = new OpenTelevision();
			item.version = source.readInt();
			item.channelId = source.readString();
			return item;
		}

		@Override
		public OpenTelevision[] newArray(int size) {
			return new OpenTelevision[size];
		}
	};
}
