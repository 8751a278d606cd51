/*
 * Holds a priority and a channelId, taken from the matching JSON keys by the annotated constructor
 * or restored from a Parcel by CREATOR. Both fields are public as well as reachable through
 * getters and setters. The Parcel form is priority followed by channelId.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class OpenIdolAd  implements Parcelable{
	
	public int priority;
	public String channelId;
	
	public OpenIdolAd(){
		
	}

	/**
	 * @param priority 优先级
	 * @param channelId 渠道id
	 */
	@JsonCreator
	public OpenIdolAd(@JsonProperty("priority") int priority,
					  @JsonProperty("channelId") String channelId){
		this.priority = priority;
		this.channelId = channelId; 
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
	
	
	 
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// createFromParcel reads priority then channelId, so this order must stay the same on both
		// sides.
		dest.writeInt(priority);
		dest.writeString(channelId);
	}
	public final static Creator<OpenIdolAd> CREATOR = new Creator<OpenIdolAd>() {
		@Override
		public OpenIdolAd createFromParcel(Parcel source) {
			OpenIdolAd item = new OpenIdolAd();
			item.priority = source.readInt();
			item.channelId = source.readString();
			return item;
		}

		@Override
		public OpenIdolAd[] newArray(int size) {
			return new OpenIdolAd[size];
		}
	};
	
}
