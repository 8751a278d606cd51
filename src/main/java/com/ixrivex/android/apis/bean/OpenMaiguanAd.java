/*
 * Holds priority, channelId and show values, taken from the matching JSON keys by the
 * three-argument constructor or restored from a Parcel through CREATOR. All three fields are
 * public and also have getters and setters. The Parcel form is priority, channelId, show, and
 * createFromParcel reads them back in that order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class OpenMaiguanAd  implements Parcelable{

	public int priority;
	public String channelId;
    public int show; 

	public OpenMaiguanAd(){

	}

	/**
	 * @param priority 优先级
	 * @param channelId 渠道id
	 */
	@JsonCreator
	public OpenMaiguanAd(@JsonProperty("priority") int priority,
						 @JsonProperty("channelId") String channelId,
						 @JsonProperty("show") int show){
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

	 
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(priority);
		dest.writeString(channelId);
		// priority and show are both ints, so reading them in a different order on one side would
		// exchange them silently instead of failing.
		dest.writeInt(show);
	}
	public final static Creator<OpenMaiguanAd> CREATOR = new Creator<OpenMaiguanAd>() {
		@Override
		public OpenMaiguanAd createFromParcel(Parcel source) {
			OpenMaiguanAd item = new OpenMaiguanAd();
			item.priority = source.readInt();
			item.channelId = source.readString();
			item.show = source.readInt();
			return item;
		}

		@Override
		public OpenMaiguanAd[] newArray(int size) {
			return new OpenMaiguanAd[size];
		}
	};
}
