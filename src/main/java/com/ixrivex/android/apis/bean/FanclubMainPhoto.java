/*
 * Carries one record: id, title, star id, author id, update and add times, a cover picture and an
 * item count, plus an itemType code kept outside the JSON data. It can be built from JSON through
 * the annotated constructor, by hand through the setters, or from an Android Parcel through
 * CREATOR. writeToParcel and createFromParcel must list the same fields in the same order, because
 * a Parcel is read back by position.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class FanclubMainPhoto implements Parcelable{
	//数据类型
	private int itemType = 0;
		
	public static final int TYPE_CONTENT = 0;
	public static final int TYPE_COUNT = 1;
	@Override
	public String toString() {
		return "FanclubMainPhoto{itemType=" + itemType + ", _id='" + _id
				+ "', title='" + title + "', starid='" + starid + "', authorid='"
				+ authorid + "', update_time='" + update_time + "', add_time='"
				+ add_time + "', cover_pic='" + cover_pic + "', allcount="
				+ allcount + "}";
	}
	public int getItemType() {
			return itemType;
	}
	public void setItemType(int itemType) {
			this.itemType = itemType;
	}
	
	private String _id;
	private String title;
	private String starid;
	private String authorid;
	private String update_time;
	private String add_time;
	private String cover_pic;
	/**
	 * A primitive int, so it reads 0 rather than null when it is never set.
	 */
	private int allcount;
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
	public String getCover_pic() {
		return cover_pic;
	}
	public void setCover_pic(String cover_pic) {
		this.cover_pic = cover_pic;
	}
	public String getAdd_time() {
		return add_time;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public int getAllcount() {
		return allcount;
	}
	public void setAllcount(int allcount) {
		this.allcount = allcount;
	}
	/**
	 * CREATOR uses this constructor and then assigns every field straight from the parcel.
	 */
	public FanclubMainPhoto() {
		super();
	}
	
	/**
	 * itemType has no JSON key and stays 0 here; allcount arrives as an int, not a string.
	 */
	@JsonCreator
	public FanclubMainPhoto(
					@JsonProperty("_id") String _id, 
				 	@JsonProperty("title") String title, 
				 	@JsonProperty("starid") String starid,
				 	@JsonProperty("authorid") String authorid, 
				 	@JsonProperty("update_time") String update_time, 
				 	@JsonProperty("add_time") String add_time, 
				 	@JsonProperty("cover_pic") String cover_pic, 
				 	@JsonProperty("allcount") int allcount
				 ) {
		super();
		this._id = _id;
		this.title = title;
		this.starid = starid;
		this.authorid = authorid;
		this.update_time = update_time;
		this.add_time = add_time;
		this.cover_pic = cover_pic;
		this.allcount = allcount;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Reads an int, seven strings, then an int, mirroring writeToParcel. A field added to one side
	 * but not the other shifts every later read.
	 */
	public static final Parcelable.Creator<FanclubMainPhoto> CREATOR = new Parcelable.Creator<FanclubMainPhoto>() {
		public FanclubMainPhoto createFromParcel(Parcel in){
			FanclubMainPhoto fanclubMainPhoto = new FanclubMainPhoto();
			fanclubMainPhoto.itemType = in.readInt();
			fanclubMainPhoto._id = in.readString();
			fanclubMainPhoto.title = in.readString();
			fanclubMainPhoto.starid = in.readString();
			fanclubMainPhoto.authorid = in.readString();
			fanclubMainPhoto.update_time = in.readString();
			fanclubMainPhoto.add_time = in.readString();			
			fanclubMainPhoto.cover_pic = in.readString();
			fanclubMainPhoto.allcount = in.readInt();

		    return fanclubMainPhoto;
	    }

	    @Override
	    public FanclubMainPhoto[] newArray(int size) {
	        return new FanclubMainPhoto[size];
	    }
	 };
	/**
	 * flags is not used. A null string is written with a marker, so it comes back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
		dest.writeString(_id);
		dest.writeString(title);
		dest.writeString(starid);		
		dest.writeString(authorid);
		dest.writeString(update_time);		
		dest.writeString(add_time);
		dest.writeString(cover_pic);		
		dest.writeInt(allcount);
	}	
}
