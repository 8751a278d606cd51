/*
 * Holds one record: id, title, star id, a play URL, a length string, author id and two time
 * strings, plus an itemType code. Values enter through the annotated constructor, the setters, or
 * a Parcel through CREATOR. writeToParcel writes itemType and then the eight strings in
 * declaration order, and createFromParcel reads them back in that same order, so the two lists
 * must change together.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class FanclubMainRingtone implements Parcelable{
	//数据类型
	private int itemType = 0;

	public static final int TYPE_CONTENT = 0;
	public static final int TYPE_COUNT = 1;
	
	private String _id;
	private String title;//铃声标题
	private String starid;
	private String url;//铃声播放地址
	/**
	 * Kept as a String, so no number parsing or unit is applied here.
	 */
	private String video_length;//播放时长
	private String authorid;
	private String update_time;
	private String add_time;
	public String get_id() {
		return _id;
	}
	public void set_id(String _id) {
		this._id = _id;
	}
	public int getItemType() {
		return itemType;
	}
	public void setItemType(int itemType) {
		this.itemType = itemType;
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
	public String getVideo_length() {
		return video_length;
	}
	public void setVideo_length(String video_length) {
		this.video_length = video_length;
	}
	public String getAuthorid() {
		return authorid;
	}
	public void setAuthorid(String authorid) {
		this.authorid = authorid;
	}
	public String getUpdate_time() {
		return update_time;
	}
	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
	public String getAdd_time() {
		return add_time;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	@Override
	public String toString() {
		return "FanclubMainRingtone{itemType=" + itemType + ", _id='" + _id
				+ "', title='" + title + "', starid='" + starid + "', url='" + url
				+ "', video_length='" + video_length + "', authorid='" + authorid
				+ "', update_time='" + update_time + "', add_time='" + add_time
				+ "'}";
	}
    /**
     * CREATOR uses this constructor before it assigns each field directly.
     */
    public FanclubMainRingtone() {
		super();
	}
    /**
     * All eight parameters are Strings, so swapped arguments still compile; match them by their
     * JsonProperty names.
     */
    @JsonCreator
    public FanclubMainRingtone(
    		@JsonProperty("_id") String _id,
    		@JsonProperty("title") String title,
    		@JsonProperty("starid") String starid,
    		@JsonProperty("url") String url,
    		@JsonProperty("video_length") String video_length,
    		@JsonProperty("authorid") String authorid,
    		@JsonProperty("update_time") String update_time,
    		@JsonProperty("add_time") String add_time
        ) {
		super();
		this._id = _id;
		this.title = title;
		this.starid = starid;
		this.url = url;
		this.video_length = video_length;
		this.authorid = authorid;
		this.update_time = update_time;
		this.add_time = add_time;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * The layout is an int, then _id, title, starid, url, video_length, authorid, update_time and
	 * add_time. Reading title before _id would swap those two values.
	 */
	public static final Parcelable.Creator<FanclubMainRingtone> CREATOR = new Parcelable.Creator<FanclubMainRingtone>() {
		public FanclubMainRingtone createFromParcel(Parcel in){
			FanclubMainRingtone fanclubMainRingtone = new FanclubMainRingtone();
			fanclubMainRingtone.itemType = in.readInt();
			fanclubMainRingtone._id = in.readString();
			fanclubMainRingtone.title = in.readString();
			fanclubMainRingtone.starid = in.readString();		
			fanclubMainRingtone.url = in.readString();
			fanclubMainRingtone.video_length = in.readString();
			fanclubMainRingtone.authorid = in.readString();
			fanclubMainRingtone.update_time = in.readString();
			fanclubMainRingtone.add_time = in.readString();

		    return fanclubMainRingtone;
	    }

	    @Override
	    public FanclubMainRingtone[] newArray(int size) {
	        return new FanclubMainRingtone[size];
	    }
	 };
	/**
	 * flags is unused, and null strings come back as null after the round trip.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
		dest.writeString(_id);
		dest.writeString(title);
		dest.writeString(starid);		
		dest.writeString(url);
		dest.writeString(video_length);
		dest.writeString(authorid);
		dest.writeString(update_time);
		dest.writeString(add_time);
	}	
}
