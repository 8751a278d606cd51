/*
 * Holds one photo of an audio live room, mixing fields that come from the server's JSON (id, image
 * item, public time, room id) with local upload bookkeeping (upload state, data type, file path
 * and size, delete status and progress text). The @JsonCreator constructor sets only the four
 * server fields. Every local field therefore keeps its initializer: upload state BEGIN, data type
 * TOBE_UPLOAD, delete status 0 and the waiting-to-upload text. writeToParcel and CREATOR move all
 * ten fields through a Parcel in one fixed order, so the two must always be changed together.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class LiveRoomPhoto implements Parcelable {
	
	/**
	 * PHOTO_DATA_TOBE_UPLOAD and PHOTO_DATA_HAS_UPLOAD are the values photoDataType takes, and
	 * TYPE_COUNT equals how many kinds there are, so it must grow if a kind is added.
	 */
	public static final int PHOTO_DATA_TOBE_UPLOAD = 0; //待上传图片数据
	public static final int PHOTO_DATA_HAS_UPLOAD = 1; //已经上传图片数据
	public static final int TYPE_COUNT = 2; //两类数据
	//音频直播室页面图片上传状态
	public static final int AUDIO_LIVE_PHOTO_STATE_TOBE_UPLOAD_BEGIN = 1001;
	public static final int AUDIO_LIVE_PHOTO_STATE_TOBE_UPLOAD_ING = 1002;
	public static final int AUDIO_LIVE_PHOTO_STATE_TOBE_UPLOAD_FINISH = 1003;
	

	/**
	 * Every new instance starts at BEGIN, including those built from JSON; the 100x codes step
	 * through BEGIN, ING and FINISH.
	 */
	private int photoUploadstate = AUDIO_LIVE_PHOTO_STATE_TOBE_UPLOAD_BEGIN; //页面图片的上传进度状态
	private int photoDataType = PHOTO_DATA_TOBE_UPLOAD; //图片类型(待上传,已上传)
	private String photoPath; //图片路径
	private long photoSize;//文件大小
	
	
	private String _id;//图片ID
	private ImgItem img_url;//图片链接
	private String public_time;//公开时间
	private String roomid;
	private int photoOnDeleteStatus = 0;//图片删除状态
	private String photoUploadProgress = "等待上传";//图片上传进度状态

    public LiveRoomPhoto() {
    }
    @JsonCreator
    public LiveRoomPhoto(@JsonProperty("_id") String id, @JsonProperty("img_url") ImgItem img_url, @JsonProperty("public_time")String public_time,
                                 @JsonProperty("roomid")String roomid) {
        this._id = id;
        this.img_url = img_url;
        this.public_time = public_time;
        this.roomid = roomid;
    }
    
    public int getPhotoUploadstate() {
		return photoUploadstate;
	}
	public void setPhotoUploadstate(int photoUploadstate) {
		this.photoUploadstate = photoUploadstate;
	}
	public int getPhotoDataType() {
		return photoDataType;
	}
	public void setPhotoDataType(int photoDataType) {
		this.photoDataType = photoDataType;
	}
	public String getPhotoPath() {
		return photoPath;
	}
	public void setPhotoPath(String photoPath) {
		this.photoPath = photoPath;
	}
	public long getPhotoSize() {
		return photoSize;
	}
	public void setPhotoSize(long photoSize) {
		this.photoSize = photoSize;
	}
	public String get_id() {
		return _id;
	}
	public void set_id(String _id) {
		this._id = _id;
	}
	public ImgItem getImg_url() {
		return img_url;
	}
	public void setImg_url(ImgItem img_url) {
		this.img_url = img_url;
	}
	public String getPublic_time() {
		return public_time;
	}
	public void setPublic_time(String public_time) {
		this.public_time = public_time;
	}
	public String getRoomid() {
		return roomid;
	}
	public void setRoomid(String roomid) {
		this.roomid = roomid;
	}
	public int getPhotoOnDeleteStatus() {
		return photoOnDeleteStatus;
	}
	public void setPhotoOnDeleteStatus(int photoOnDeleteStatus) {
		this.photoOnDeleteStatus = photoOnDeleteStatus;
	}
	public String getPhotoUploadProgress() {
		return photoUploadProgress;
	}
	public void setPhotoUploadProgress(String photoUploadProgress) {
		this.photoUploadProgress = photoUploadProgress;
	}
	
	@Override
	public String toString() {
		return "LiveRoomPhoto [photoUploadstate=" + photoUploadstate
				+ ", photoDataType=" + photoDataType + ", photoPath="
				+ photoPath + ", photoSize=" + photoSize + ", _id=" + _id
				+ ", img_url=" + img_url + ", public_time=" + public_time
				+ ", roomid=" + roomid + ", photoOnDeleteStatus="
				+ photoOnDeleteStatus + ", photoUploadProgress="
				+ photoUploadProgress + "]";
	}
	
	/**
	 * Builds the instance with the no-arg constructor and then overwrites every field, so no
	 * initializer default survives unparceling.
	 */
	public static final Creator<LiveRoomPhoto> CREATOR = new Creator<LiveRoomPhoto>() {

		@Override
		public LiveRoomPhoto createFromParcel(Parcel in) {
			
			LiveRoomPhoto item = new LiveRoomPhoto();
			// Reads must mirror writeToParcel exactly, as int, int, String, long, String,
			// Parcelable, String, String, int, String; one mismatch shifts every later read.
			item.photoUploadstate = in.readInt();
			item.photoDataType = in.readInt();
			item.photoPath = in.readString();
			item.photoSize = in.readLong();
			item._id = in.readString();
			// ImgItem's class loader is used to rebuild the image item, and a null written by
			// writeParcelable comes back as null.
			item.img_url = (ImgItem) in.readParcelable(ImgItem.class.getClassLoader());
			item.public_time = in.readString();
			item.roomid = in.readString();
			item.photoOnDeleteStatus = in.readInt();
			item.photoUploadProgress = in.readString();
			return item;
		}

		@Override
		public LiveRoomPhoto[] newArray(int size) {
			return new LiveRoomPhoto[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order here is the contract that createFromParcel reads back.
		dest.writeInt(this.photoUploadstate);
		dest.writeInt(this.photoDataType);
		dest.writeString(this.photoPath);
		dest.writeLong(this.photoSize);
		dest.writeString(this._id);
		dest.writeParcelable(this.img_url, 168147);
		dest.writeString(this.public_time);
		dest.writeString(this.roomid);
		dest.writeInt(this.photoOnDeleteStatus);
		dest.writeString(this.photoUploadProgress);	
	}

}
