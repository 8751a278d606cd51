/*
 * Models one subtitle line: its text, plus start and end times kept both as strings and as longs.
 * An instance is built either empty or from JSON through the annotated constructor, and it is
 * passed along as a Parcelable. JSON fills only the string times and the text, so the long copies
 * start at 0 and must be set through their setters. Writing to and reading from a Parcel share one
 * fixed field order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HotMoviesubtitle implements Parcelable  {

	public static final int HOT_MOVIE_SUBTITLE_MAIN_TYPE = 0;

	public static final int TYPE_COUNT = 1;
	
	/**
	 * Defaults to 0, the single declared type, which is why TYPE_COUNT is 1.
	 */
	private int itemType = HOT_MOVIE_SUBTITLE_MAIN_TYPE;
	private String begin_time;
	private String end_time;
	/**
	 * Numeric forms of the times. No code here converts begin_time or end_time into them, so they
	 * stay 0 until setBegin_time_lon or setEnd_time_lon runs.
	 */
	private long begin_time_lon;
	private long end_time_lon;
	private String text;
	
	public HotMoviesubtitle() {

	}

	/**
	 * Maps the JSON keys begin_time, end_time and text. itemType keeps its default and both long
	 * fields are left at 0.
	 */
	@JsonCreator
	public HotMoviesubtitle(@JsonProperty("begin_time") String begin_time, @JsonProperty("end_time") String end_time, @JsonProperty("text") String text) {
		this.begin_time = begin_time;
		this.end_time = end_time;
		this.text = text;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public String getBegin_time() {
		return begin_time;
	}

	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	
	public long getBegin_time_lon() {
		return begin_time_lon;
	}
	
	public void setBegin_time_lon(long begin_time_lon) {
		this.begin_time_lon = begin_time_lon;
	}
	
	public long getEnd_time_lon() {
		return end_time_lon;
	}
	
	public void setEnd_time_lon(long end_time_lon) {
		this.end_time_lon = end_time_lon;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return "HotMoviesubtitle [itemType=" + itemType + ", begin_time=" + begin_time + ", end_time=" + end_time + ", begin_time_lon=" + begin_time_lon + ", end_time_lon=" + end_time_lon + ", text=" + text + "]";
	}

	@Override
	public int describeContents() {
		// The contents hold no file descriptors, so no flag bits are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order is int, string, string, long, long, string. createFromParcel reads in exactly
		// this order, so a new field must go in the same slot on both sides.
		dest.writeInt(itemType);
		dest.writeString(begin_time);
		dest.writeString(end_time);
		dest.writeLong(begin_time_lon);	
		dest.writeLong(end_time_lon);
		dest.writeString(text);
	}

	public static final Creator<HotMoviesubtitle> CREATOR = new Creator<HotMoviesubtitle>() {

		@Override
		public HotMoviesubtitle createFromParcel(Parcel source) {

			HotMoviesubtitle hotmoviesubtitle = new HotMoviesubtitle();

			hotmoviesubtitle.itemType = source.readInt();
			hotmoviesubtitle.begin_time = source.readString();
			hotmoviesubtitle.end_time = source.readString();
			hotmoviesubtitle.begin_time_lon = source.readLong();	
			hotmoviesubtitle.end_time_lon = source.readLong();		
			hotmoviesubtitle.text = source.readString();

			return hotmoviesubtitle;
		}

		@Override
		public HotMoviesubtitle[] newArray(int size) {
			return new HotMoviesubtitle[size];
		}
	};

}
