/*
 * Describes one room. It is filled from JSON through the annotated constructor or rebuilt from a
 * Parcel by CREATOR, and it exposes each field through a getter and setter. Besides its twelve
 * JSON-bound fields it carries itemType, which no JSON key sets. itemType starts at
 * TYPE_CONTENT_MIDDLE, is changed only by setItemType or a parcel read, and travels as the first
 * int in the parcel. Nested image and userinfo go through writeParcelable and readParcelable, each
 * with its own type's class loader.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class LiveRoom implements Parcelable {

	/**
	 * Codes for itemType. TYPE_COUNT is 3, which equals the number of codes 0 through 2 rather
	 * than being a code itself.
	 */
	public static final int TYPE_CONTENT_HEADER  = 0;
	public static final int TYPE_CONTENT_MIDDLE = 1;
	public static final int TYPE_CONTENT_BOTTOM = 2;
	public static final int TYPE_COUNT = 3;
	
	/**
	 * This initialiser runs for both constructors, and the JSON constructor never assigns
	 * itemType, so a room built from JSON always starts as TYPE_CONTENT_MIDDLE.
	 */
	private int    itemType = TYPE_CONTENT_MIDDLE;
	private static final long serialVersionUID = 1011887L;
	
	private String    roomid;
	
	private String title;
	
	private ImgItemwithId  image;
	
	private int starid;
	
	private int status;
	
	private String open_time;
	
	private String build_time;
	
	private UserInfo userinfo;
	
	public String getInput_stream() {
		return input_stream;
	}

	public void setInput_stream(String input_stream) {
		this.input_stream = input_stream;
	}

	private String input_stream;
	
	public String getOutput_stream() {
		return output_stream;
	}

	public void setOutput_stream(String output_stream) {
		this.output_stream = output_stream;
	}

	private String output_stream;
	
	private int views;

	private int photo_num;


	/**
	 * Used by CREATOR; itemType already holds TYPE_CONTENT_MIDDLE before the parcel read
	 * overwrites it.
	 */
	public LiveRoom(){
		
	}
	
	/**
	 * Binds each of the twelve parameters by its JSON key. itemType is not among them and keeps
	 * its initial value.
	 */
	@JsonCreator
	public LiveRoom(@JsonProperty("roomid")String roomid,@JsonProperty("title")String title,@JsonProperty("image")ImgItemwithId  image,@JsonProperty("starid")int starid,
			@JsonProperty("status")int status,@JsonProperty("open_time")String open_time,@JsonProperty("build_time")String build_time,@JsonProperty("userinfo")UserInfo userinfo, 
			@JsonProperty("input_stream")String input_stream,@JsonProperty("output_stream")String output_stream,@JsonProperty("views")int views,@JsonProperty("photo_num")int photo_num) {
		this.roomid = roomid;
		this.title = title;
		this.image = image;
		this.starid = starid;
		this.status = status;
		this.open_time = open_time;
		this.build_time = build_time;
		this.userinfo = userinfo;
		this.input_stream = input_stream;
		this.output_stream = output_stream;
		this.views = views;
		this.photo_num = photo_num;
		
	}
	
	
	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	

	public String getRoomid() {
		return roomid;
	}


	public void setRoomid(String roomid) {
		this.roomid = roomid;
	}


	public String getTitle() {
		return title;
	}


	public void setTitle(String title) {
		this.title = title;
	}


	public ImgItemwithId getImage() {
		return image;
	}


	public void setImage(ImgItemwithId image) {
		this.image = image;
	}


	public int getStarid() {
		return starid;
	}


	public void setStarid(int starid) {
		this.starid = starid;
	}


	public int getStatus() {
		return status;
	}


	public void setStatus(int status) {
		this.status = status;
	}


	public String getOpen_time() {
		return open_time;
	}


	public void setOpen_time(String open_time) {
		this.open_time = open_time;
	}


	public String getBuild_time() {
		return build_time;
	}


	public void setBuild_time(String build_time) {
		this.build_time = build_time;
	}


	public UserInfo getUserinfo() {
		return userinfo;
	}


	public void setUserinfo(UserInfo userinfo) {
		this.userinfo = userinfo;
	}




	public int getViews() {
		return views;
	}


	public void setViews(int views) {
		this.views = views;
	}


	public int getPhoto_num() {
		return photo_num;
	}


	public void setPhoto_num(int photo_num) {
		this.photo_num = photo_num;
	}


	@Override
	public String toString() {
		return "LiveRoom [itemType=" + itemType + ", roomid=" + roomid + ", title=" + title + ", image=" + image
				+ ", starid=" + starid + ", status=" + status + ", open_time=" + open_time + ", build_time="
				+ build_time + ", userinfo=" + userinfo + ", input_stream=" + input_stream + ", output_stream="
				+ output_stream + ", views=" + views + ", photo_num=" + photo_num + "]";
	}


	/**
	 * Reads itemType first, so a layout code set by setItemType survives a parcel round trip even
	 * though JSON never carries it. The rest follow the write order exactly.
	 */
	public static final Parcelable.Creator<LiveRoom> CREATOR = new Parcelable.Creator<LiveRoom>() {
	    public LiveRoom createFromParcel(Parcel source) {
	    	LiveRoom liveRoom = new LiveRoom();

	    	liveRoom.itemType = source.readInt();
	    	liveRoom.roomid = source.readString();
	    	liveRoom.title = source.readString();
            // readParcelable yields null where a null image or userinfo was written, so both may
            // be null after unparceling.
            liveRoom.image = source.readParcelable(ImgItemwithId.class.getClassLoader());
            liveRoom.starid = source.readInt();
	    	liveRoom.status = source.readInt();
	    	liveRoom.open_time = source.readString();
	    	liveRoom.build_time = source.readString();
	    	
	    	liveRoom.userinfo = source.readParcelable(UserInfo.class.getClassLoader());
	    	liveRoom.input_stream = source.readString();
	    	liveRoom.output_stream = source.readString();
	    	liveRoom.views = source.readInt();
	    	liveRoom.photo_num = source.readInt();
	    	

	        return liveRoom;
	    }
	
	    public LiveRoom[] newArray(int size) {
	        return new LiveRoom[size];
	    }
	};
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * The flags argument is ignored. Writes itemType ahead of the JSON fields, and every later
	 * field must keep its place to match CREATOR.
	 */
	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeInt(itemType);
        dest.writeString(roomid);
        dest.writeString(title);
        dest.writeParcelable(image, 1007171);
        dest.writeInt(starid);
        dest.writeInt(status);
        dest.writeString(open_time);
        dest.writeString(build_time);
        dest.writeParcelable(userinfo, 1018108);
        dest.writeString(input_stream);
        dest.writeString(output_stream);
        dest.writeInt(views);
        dest.writeInt(photo_num);
	}
}
