/*
 * Holds one QuanziTvProgram entry: seven strings from JSON, an itemType that is only set locally,
 * and a nested QuanziTv station object. It travels as a Parcelable. The CREATOR reads values in
 * the order writeToParcel writes them, with the station last. The station is written through
 * writeParcelable, which records the nested object's class so that it can be rebuilt through its
 * own CREATOR.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziTvProgram implements Parcelable{ 

	public static final int TYPE_CONTENT_HEADER = 0;
	public static final int TYPE_CONTENT = 1;
	/**
	 * TYPE_COUNT is 2, which matches TYPE_CONTENT_HEADER = 0 and TYPE_CONTENT = 1.
	 */
	public static final int TYPE_COUNT = 2;

	public static final Creator<QuanziTvProgram> CREATOR = new Creator<QuanziTvProgram>() {
        public QuanziTvProgram createFromParcel(Parcel source) {
        	QuanziTvProgram mQuanziTvProgram = new QuanziTvProgram(); 
        	// The order here is itemType, _id, title, tvid, day, time_desc, logo, url_source, then
        	// the station. tvid comes after title, unlike in QuanziTv, so each class's own
        	// writeToParcel is the reference for its order.
        	mQuanziTvProgram.itemType = source.readInt();
        	mQuanziTvProgram._id = source.readString();
        	mQuanziTvProgram.title = source.readString();
        	mQuanziTvProgram.tvid = source.readString();
        	mQuanziTvProgram.day = source.readString();
        	mQuanziTvProgram.time_desc = source.readString();
        	mQuanziTvProgram.logo = source.readString();
        	mQuanziTvProgram.url_source = source.readString();
        	// readParcelable needs a class loader that can find QuanziTv. Using QuanziTv's own
        	// loader lets it resolve the class name stored by writeParcelable. A station written
        	// as null comes back as null.
        	mQuanziTvProgram.tvstation = source.readParcelable(QuanziTv.class.getClassLoader());
        	
            return mQuanziTvProgram;
        }

        public QuanziTvProgram[] newArray(int size) {
            return new QuanziTvProgram[size];
        }
    };

    /**
     * Defaults to TYPE_CONTENT, because the JSON constructor does not take it.
     */
    private int itemType = TYPE_CONTENT;
	private String _id;
	private String title;
	private String tvid;
	private String day;
	private String time_desc;
	private String logo;
	private String url_source;
	/**
	 * May be null: writeParcelable writes a null marker for it and readParcelable returns null
	 * when it meets that marker.
	 */
	private QuanziTv tvstation;
	
	public QuanziTvProgram() {
		
	}
	
	@JsonCreator
	public QuanziTvProgram(@JsonProperty("_id")String _id,
			@JsonProperty("title")String title,
			@JsonProperty("tvid")String tvid,
			@JsonProperty("day")String day,
			@JsonProperty("time_desc")String time_desc,
			@JsonProperty("logo")String logo,
			@JsonProperty("url_source")String url_source,
			@JsonProperty("tvstation")QuanziTv tvstation) {
		super();
		this._id = _id;
		this.title = title;
		this.tvid = tvid;
		this.day = day;
		this.time_desc = time_desc;
		this.logo = logo;
		this.url_source = url_source;
		this.tvstation = tvstation;
		
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}
	
	public String get_id() {
		return _id;
	}
	
	public void set_id(String _id) {
		this._id = _id;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getTvid() {
		return tvid;
	}

	public void setTvid(String tvid) {
		this.tvid = tvid;
	}
	
	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}
	
	public String getTime_desc() {
		return time_desc;
	}
	
	public void setTime_desc(String time_desc) {
		this.time_desc = time_desc;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getUrl_source() {
		return url_source;
	}

	public void setUrl_source(String url_source) {
		this.url_source = url_source;
	}

	public QuanziTv getTvstation() {
		return tvstation;
	}

	public void setTvstation(QuanziTv tvstation) {
		this.tvstation = tvstation;
	}

	@Override
	public String toString() {
		return "QuanziTvProgram [itemType=" + itemType + ", _id=" + _id
				+ ", title=" + title + ", tvid=" + tvid + ", day=" + day
				+ ", time_desc=" + time_desc + ", logo=" + logo
				+ ", url_source=" + url_source + ", tvstation=" + tvstation
				+ "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
		dest.writeString(_id);
		dest.writeString(title);
		dest.writeString(tvid);
		dest.writeString(day);
		dest.writeString(time_desc);
		dest.writeString(logo);
		dest.writeString(url_source);
		// Writes the nested object's class name and then calls its writeToParcel, passing the
		// given flags value through to it unchanged.
		dest.writeParcelable(tvstation, 1484764901);
	}

}
