/*
 * Records one playback-history entry, either a collection detail (GetHotMoviesDetailResponse) or a
 * live station (GetTvStationUrlResponse), together with its play time. JSON input supplies type,
 * the nested collection and live objects, and play_time through the annotated constructor.
 * itemType is set separately through its setter. The parcel carries the two ints first, then the
 * two nested Parcelables, then play_time, and CREATOR reads them back in that order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.GetTvStationUrlResponse;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserPlayRecord implements Parcelable {
	
	/**
	 * These list-row ids share the values 0 and 1 with the record-type ids below, but they are
	 * stored in itemType rather than type. TYPE_COUNT 2 covers both ids.
	 */
	public static final int USER_PLAY_RECORD_ITEM_TYPE_TELEVISION = 0x00000000;
	public static final int USER_PLAY_RECORD_ITEM_TYPE_TV = 0x00000001;
	
	public static final int TYPE_COUNT = 2;
	
	/**
	 * 电影
	 */
	public static final int USER_PLAY_RECORD_TYPE_TELEVISION = 0x00000000;
	/**
	 * 电视频道
	 */
	public static final int USER_PLAY_RECORD_TYPE_TV = 0x00000001;
	
	
	private int itemType = USER_PLAY_RECORD_ITEM_TYPE_TELEVISION;
	/**
	 * Holds the JSON type value. The class names 0 as USER_PLAY_RECORD_TYPE_TELEVISION and 1 as
	 * USER_PLAY_RECORD_TYPE_TV.
	 */
	private int type = USER_PLAY_RECORD_TYPE_TELEVISION;
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse;
	private GetTvStationUrlResponse getTvStationUrlResponse;
	private String play_time;
	
	public UserPlayRecord() {
		
	}
	
	/**
	 * The JSON key collection maps to the detail response and live maps to the station response.
	 * itemType is not a JSON property and stays at its default of 0.
	 */
	@JsonCreator
	public UserPlayRecord(@JsonProperty("type")int type, @JsonProperty("collection")GetHotMoviesDetailResponse getHotMoviesDetailResponse, @JsonProperty("live")GetTvStationUrlResponse getTvStationUrlResponse, @JsonProperty("play_time")String play_time) {
		this.type = type;
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
		this.getTvStationUrlResponse = getTvStationUrlResponse;
		this.play_time = play_time;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public GetHotMoviesDetailResponse getGetHotMoviesDetailResponse() {
		return getHotMoviesDetailResponse;
	}

	public void setGetHotMoviesDetailResponse(
			GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
	}

	public GetTvStationUrlResponse getGetTvStationUrlResponse() {
		return getTvStationUrlResponse;
	}

	public void setGetTvStationUrlResponse(
			GetTvStationUrlResponse getTvStationUrlResponse) {
		this.getTvStationUrlResponse = getTvStationUrlResponse;
	}

	public String getPlay_time() {
		return play_time;
	}

	public void setPlay_time(String play_time) {
		this.play_time = play_time;
	}

	@Override
	public String toString() {
		return "UserPlayRecord{" +
				"itemType=" + itemType +
				", type=" + type +
				", getHotMoviesDetailResponse=" + getHotMoviesDetailResponse +
				", getTvStationUrlResponse=" + getTvStationUrlResponse +
				", play_time='" + play_time + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
		dest.writeInt(type);
		// writeParcelable records the nested object's class before its data, or writes a null
		// marker when the field is null, so either nested response may be absent.
		dest.writeParcelable(getHotMoviesDetailResponse, 170074141);
		dest.writeParcelable(getTvStationUrlResponse, 170074147);
		dest.writeString(play_time);
	}
	public static final Parcelable.Creator<UserPlayRecord> CREATOR = new Parcelable.Creator<UserPlayRecord>() {
		public UserPlayRecord createFromParcel(Parcel source) {
			UserPlayRecord userPlayRecord = new UserPlayRecord();
			userPlayRecord.itemType = source.readInt();
			userPlayRecord.type = source.readInt();
			// Each nested value is read with its own class's loader so the Parcel can instantiate
			// the recorded class. A null marker yields null.
			userPlayRecord.getHotMoviesDetailResponse = source.readParcelable(GetHotMoviesDetailResponse.class.getClassLoader());
			userPlayRecord.getTvStationUrlResponse = source.readParcelable(GetTvStationUrlResponse.class.getClassLoader());
			userPlayRecord.play_time = source.readString();
			return userPlayRecord;

		}
		public UserPlayRecord[] newArray(int size) {
			return new UserPlayRecord[size];
		}
	};
}
