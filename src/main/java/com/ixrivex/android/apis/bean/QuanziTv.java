/*
 * Holds one QuanziTv item: _id, tvid, title, two URL strings and logo parsed from JSON, plus an
 * itemType that JSON never sets. It is a Parcelable on its own and also as the nested tvstation of
 * QuanziTvProgram, whose parcel code writes and reads it through writeParcelable and
 * readParcelable. The CREATOR must read the seven values in the same order as writeToParcel.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziTv implements Parcelable{
	 
	public static final int TYPE_CONTENT = 0;
	/**
	 * TYPE_COUNT is 1, which matches the single itemType value TYPE_CONTENT = 0.
	 */
	public static final int TYPE_COUNT = 1;
	
	public static final Creator<QuanziTv> CREATOR = new Creator<QuanziTv>() {
        public QuanziTv createFromParcel(Parcel source) {
        	// Reads itemType first, then _id, tvid, title, url_source, url_page and logo. Changing
        	// this list or writeToParcel without the other would shift every later string into the
        	// wrong field.
        	QuanziTv mQuanziTv = new QuanziTv(); 
        	mQuanziTv.itemType = source.readInt();
        	mQuanziTv._id = source.readString();
        	mQuanziTv.tvid = source.readString();
        	mQuanziTv.title = source.readString();
        	mQuanziTv.url_source = source.readString();
        	mQuanziTv.url_page = source.readString();
        	mQuanziTv.logo= source.readString();
            return mQuanziTv;
        }

        public QuanziTv[] newArray(int size) {
            return new QuanziTv[size];
        }
    };

	/**
	 * Defaults to TYPE_CONTENT and keeps that value for JSON-built instances, because the
	 * annotated constructor does not take it.
	 */
	private int itemType = TYPE_CONTENT;
	private String _id;
	private String tvid;
	private String title;
	private String url_source;
	private String url_page;
	private String logo;
	
	public QuanziTv() {
		
	}
	
	/**
	 * Binds the six string properties by key, so the order of the parameters here does not need to
	 * match the parcel order.
	 */
	@JsonCreator
	public QuanziTv(@JsonProperty("_id")String _id,
	@JsonProperty("tvid")String tvid,
	@JsonProperty("title")String title,
	@JsonProperty("url_source")String url_source,
	@JsonProperty("url_page")String url_page,
	@JsonProperty("logo")String logo) {
		super();
		this._id = _id;
		this.tvid = tvid;
		this.title = title;
		this.url_source = url_source;
		this.url_page = url_page;
		this.logo = logo;
		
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
	
	public String getTvid() {
		return tvid;
	}

	public void setTvid(String tvid) {
		this.tvid = tvid;
	}

	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl_source() {
		return url_source;
	}
	public void setUrl_source(String url_source) {
		this.url_source = url_source;
	}
	
	public String getUrl_page() {
		return url_page;
	}
	public void setUrl_page(String url_page) {
		this.url_page = url_page;
	}
	
	public String getLogo() {
		return logo;
	}
	
	public void setLogo(String logo) {
		this.logo = logo;
	}

	@Override
	public String toString() {
		return "QuanziTv [itemType=" + itemType + ", _id=" + _id + ", tvid="
				+ tvid + ", title=" + title + ", url_source=" + url_source
				+ ", url_page=" + url_page + ", logo=" + logo + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
		dest.writeString(_id);
		dest.writeString(tvid);
		dest.writeString(title);
		dest.writeString(url_source);
		dest.writeString(url_page);
		dest.writeString(logo);
		
	}
	

}
