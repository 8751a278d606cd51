/*
 * Holds one TV listing from JSON, made of title, begin_time, isxc, sys_time, image and url_source,
 * all kept as strings, and passes it through a Parcel. The JsonProperty names appear on both the
 * fields and the JsonCreator constructor. The Parcel path writes and reads the six strings in
 * declaration order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageTvNow implements Parcelable{
	/**
	 * Each key matches the JSON name exactly; begin_time and sys_time are stored as raw strings
	 * and are never parsed into times in this class.
	 */
	@JsonProperty("title")
	public String title;
	@JsonProperty("begin_time")
	public String begin_time;
	@JsonProperty("isxc")
	public String isxc;
	@JsonProperty("sys_time")
	public String sys_time;
	@JsonProperty("image")
	public String image;
	@JsonProperty("url_source")
	public String url_source;
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getBegin_time() {
		return begin_time;
	}
	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}
	public String getIsxc() {
		return isxc;
	}
	public void setIsxc(String isxc) {
		this.isxc = isxc;
	}
	public String getSys_time() {
		return sys_time;
	}
	public void setSys_time(String sys_time) {
		this.sys_time = sys_time;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getUrl_source() {
		return url_source;
	}
	public void setUrl_source(String url_source) {
		this.url_source = url_source;
	}
	/**
	 * Used by CREATOR, which then assigns all six fields; the explicit super() reaches only
	 * Object, since the class extends nothing else.
	 */
	public HomePageTvNow() {
		super();
	}
	@JsonCreator
	public HomePageTvNow(@JsonProperty("title") String title,
			@JsonProperty("begin_time") String begin_time, 
			@JsonProperty("isxc") String isxc,
			@JsonProperty("sys_time") String sys_time,
			@JsonProperty("image") String image,
			@JsonProperty("url_source") String url_source) {
		this.title=title;
		this.begin_time=begin_time;
		this.isxc=isxc;
		this.sys_time=sys_time;
		this.image=image;
		this.url_source=url_source;
	}
	@Override
	public String toString() {
		return "HomePageTvNow [title=" + title + ", begin_time=" + begin_time
				+ ", isxc=" + isxc + ", sys_time=" + sys_time + ", image="
				+ image + ", url_source=" + url_source + "]";
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(begin_time);
		dest.writeString(isxc);
		dest.writeString(sys_time);
		dest.writeString(image);
		dest.writeString(url_source);
	}
	
	public static final Parcelable.Creator<HomePageTvNow> CREATOR = new Parcelable.Creator<HomePageTvNow>() {
        public HomePageTvNow createFromParcel(Parcel in) {
        	HomePageTvNow homePageTvNow = new HomePageTvNow();
        	homePageTvNow.title=in.readString();
        	homePageTvNow.begin_time=in.readString();
        	homePageTvNow.isxc=in.readString();
        	homePageTvNow.sys_time=in.readString();
        	homePageTvNow.image=in.readString();
        	homePageTvNow.url_source=in.readString();
            return homePageTvNow;  
        }  
  
        public HomePageTvNow[] newArray(int size) { 
        	return new HomePageTvNow[size];  
        }  
    }; 
}
