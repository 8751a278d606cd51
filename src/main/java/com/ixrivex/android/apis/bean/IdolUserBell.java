/*
 * Describes a user ringtone through its identifiers, title, audio url, length, author, timestamps
 * and format string, with JSON keys attached directly to the fields instead of to a constructor.
 * The CALL_IN to ALL_TYPE constants number the ringtone kinds 0 to 3. Parcelling writes nine
 * fields in a fixed order, and CREATOR reads them back into an instance made by the default
 * no-argument constructor. The playing flag is kept out of both the JSON mapping and the Parcel.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 用户铃声实体类
 */
public class IdolUserBell implements Parcelable{
	/**来电铃声*/
	public static final int CALL_IN = 0;
	/**短信铃声*/
	public static final int SMS_BELL = 1;
	/**闹钟铃声*/
	public static final int ALARM_CLOCK = 2;
	/**所有类型铃声*/
	public static final int ALL_TYPE = 3;
	
    /** 主键  */ 
	@JsonProperty("_id")
	private String _id;
	
    /** 铃声标题名称 */
	@JsonProperty("title")
	private String title;
	
	/**
	 * Bound from the "starid" key and written third in the Parcel order.
	 */
	@JsonProperty("starid")
	private String starid;
	
    /** 音频地址  */
	@JsonProperty("url")
	private String url;
	
    /**  音频时长   */
	@JsonProperty("video_length")
	private int video_length;
	
	/** 铃声作者id */
	@JsonProperty("authorid")
	private String authorid;
	
    /** 更新时间    */
	@JsonProperty("update_time")
	private int update_time;
	
	/** 添加时间 */
	@JsonProperty("add_time")
	private int add_time;
	
	/** 是否正在播放 */
	private boolean isPlaying;
	
	/** 铃声类型 */
	@JsonProperty("format")
	private String format;
	
	
	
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
	public String getStarid() {
		return starid;
	}
	public void setStarid(String starid) {
		this.starid = starid;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public int getVideo_length() {
		return video_length;
	}
	public void setVideo_length(int video_length) {
		this.video_length = video_length;
	}
	
	public String getAuthorid() {
		return authorid;
	}
	public void setAuthorid(String authorid) {
		this.authorid = authorid;
	}
	public int getUpdate_time() {
		return update_time;
	}
	public void setUpdate_time(int update_time) {
		this.update_time = update_time;
	}
	
	public int getAdd_time() {
		return add_time;
	}
	public void setAdd_time(int add_time) {
		this.add_time = add_time;
	}
	/**
	 * Runtime-only state: it has no JSON key and is not parcelled, so a copy rebuilt by CREATOR
	 * always reports false.
	 */
	public boolean isPlaying() {
		return isPlaying;
	}
	public void setPlaying(boolean isPlaying) {
		this.isPlaying = isPlaying;
	}
	public String getFormat() {
		return format;
	}
	public void setFormat(String format) {
		this.format = format;
	}
	@Override
	public String toString() {
		return "IdolUserBell [_id=" + _id + ", title=" + title + ", starid="
				+ starid + ", url=" + url + ", video_length=" + video_length
				+ ", authorid=" + authorid + ", update_time="
				+ update_time + ", add_time=" + add_time
				+ ", isPlaying=" + isPlaying + ", format=" + format + "]";
	}
	
	public static final Parcelable.Creator<IdolUserBell> CREATOR
    = new Parcelable.Creator<IdolUserBell>() {
        public IdolUserBell createFromParcel(Parcel in) {

        	// Fields are assigned directly after default construction, and each read must match
        	// the type and position of its write in writeToParcel; for example, video_length is
        	// the fifth value and is an int.
        	IdolUserBell item = new IdolUserBell();
        	item._id = in.readString();
        	item.title = in.readString();
        	item.starid = in.readString();
        	item.url= in.readString();
        	item.video_length = in.readInt();
        	item.authorid = in.readString();
        	item.update_time = in.readInt();
        	item.add_time = in.readInt();
        	item.format = in.readString();
           
            return item;
        }
        
        public IdolUserBell[] newArray(int size) {
            return new IdolUserBell[size];
        }
    };
    
    @Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		// The order here is the wire format: _id, title, starid, url, video_length, authorid,
		// update_time, add_time, format. Any new field must be added to createFromParcel at the
		// same position.
		dest.writeString(_id);
		dest.writeString(title);
		dest.writeString(starid);
		dest.writeString(url);
		dest.writeInt(video_length);
		dest.writeString(authorid);
		dest.writeInt(update_time);
		dest.writeInt(add_time);
		dest.writeString(format);
	
	}

}
