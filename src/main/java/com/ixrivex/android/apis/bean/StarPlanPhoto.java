/*
 * Holds one photo entry: a single image or an image array, plus a total count, a collector and a
 * time. The annotated constructor parses it from JSON, and it passes between components as a
 * Parcelable. Per its comment, the type field marks a photo from a plan (PHOTO_TYPE_PLAN, 1) or an
 * album (PHOTO_TYPE_ALBUM, 2). itemType and statusRead are local state outside the JSON, yet both
 * go through the parcel, whose write and read order must match.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class StarPlanPhoto implements Parcelable {
	
	/** 表示相片的内容 */
    public static final int TYPE_CONTENT = 0;
    
    /** 相片来自计划 */
    public static final int PHOTO_TYPE_PLAN = 1;
    /** 相片来自相册 */
    public static final int PHOTO_TYPE_ALBUM = 2;
 
    /** 表示类型数量 */
    public static final int TYPE_COUNT = 1;
    
    public static final String FROM_MAIN_FOUND_PHOTO = "from_main_found_photo";
    public static final String FROM_ELSE_PHOTO = "from_else_photo";

    /**
     * TYPE_CONTENT (0) is the only row kind, matching TYPE_COUNT of 1. An instance stays a content
     * row unless setItemType is called.
     */
    private int itemType = TYPE_CONTENT;

    /**
     * These fields are public and also have getters. Both paths touch the same storage, so a
     * direct write shows up in the getters, in toString and in writeToParcel.
     */
    public String _id;
    public String action;
    public ImgItemwithId image;
    public ImgItemwithId[] images;
    public int allcount;
    /**
	 * 1 plan
	 * 2 album
	 */
    public int type;
    public Collector collector;
    public String public_time;

	/**
	 * No JSON property fills this, so it reads 0 after parsing until setStatusRead runs.
	 */
	private int statusRead;

	public StarPlanPhoto() {
	}

	/**
	 * Assigns the eight JSON properties as sent. image and images are separate fields, neither
	 * derived from the other, and allcount is stored as given rather than computed from
	 * images.length.
	 */
	@JsonCreator
	public StarPlanPhoto(
			
			@JsonProperty("_id")
			String _id,

			@JsonProperty("action")
			String action,

			@JsonProperty("image")
			ImgItemwithId image,

			@JsonProperty("images")
			ImgItemwithId[] images,

			@JsonProperty("allcount")
			int allcount,

			@JsonProperty("type")
			int type,

			@JsonProperty("collector")
			Collector collector,

			@JsonProperty("public_time")
			String public_time			
			
			) {
		super();
		this._id = _id;
		this.action = action;
		this.image = image;
		this.images = images;
		this.allcount = allcount;
		this.type = type;
		this.collector = collector;
		this.public_time = public_time;
	}

	/**
	 * Mirrors writeToParcel field for field. createTypedArray rebuilds images through
	 * ImgItemwithId.CREATOR and returns null when a null array was written.
	 */
	protected StarPlanPhoto(Parcel in) {
		itemType = in.readInt();
		_id = in.readString();
		action = in.readString();
		image = in.readParcelable(ImgItemwithId.class.getClassLoader());
		images = in.createTypedArray(ImgItemwithId.CREATOR);
		allcount = in.readInt();
		type = in.readInt();
		collector = in.readParcelable(Collector.class.getClassLoader());
		public_time = in.readString();
		statusRead = in.readInt();
	}

	public static final Creator<StarPlanPhoto> CREATOR = new Creator<StarPlanPhoto>() {
		@Override
		public StarPlanPhoto createFromParcel(Parcel in) {
			return new StarPlanPhoto(in);
		}

		@Override
		public StarPlanPhoto[] newArray(int size) {
			return new StarPlanPhoto[size];
		}
	};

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

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public ImgItemwithId getImage() {
		return image;
	}

	public void setImage(ImgItemwithId image) {
		this.image = image;
	}

	public ImgItemwithId[] getImages() {
		return images;
	}

	public void setImages(ImgItemwithId[] images) {
		this.images = images;
	}

	public int getAllcount() {
		return allcount;
	}

	public void setAllcount(int allcount) {
		this.allcount = allcount;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public Collector getCollector() {
		return collector;
	}

	public void setCollector(Collector collector) {
		this.collector = collector;
	}

	public String getPublic_time() {
		return public_time;
	}

	public void setPublic_time(String public_time) {
		this.public_time = public_time;
	}

	public int getStatusRead() {
		return statusRead;
	}

	public void setStatusRead(int statusRead) {
		this.statusRead = statusRead;
	}

	/**
	 * Arrays.toString prints each image element, or "null" for a null array, instead of the
	 * array's identity hash.
	 */
	@Override
	public String toString() {
		return "StarPlanPhoto{" +
				"itemType=" + itemType +
				", _id='" + _id + '\'' +
				", action='" + action + '\'' +
				", image=" + image +
				", images=" + Arrays.toString(images) +
				", allcount=" + allcount +
				", type=" + type +
				", collector=" + collector +
				", public_time='" + public_time + '\'' +
				", statusRead=" + statusRead +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Order must match the Parcel constructor: itemType, _id, action, image, images, allcount,
	 * type, collector, public_time, statusRead.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
		dest.writeString(_id);
		dest.writeString(action);
		dest.writeParcelable(image, flags);
		dest.writeTypedArray(images, flags);
		dest.writeInt(allcount);
		dest.writeInt(type);
		dest.writeParcelable(collector, flags);
		dest.writeString(public_time);
		dest.writeInt(statusRead);
	}
}
