/*
 * Describes a video collection that the annotated constructor builds from JSON: an id, publish
 * time, title, total video count, one cover image item, and a type with its display name. The
 * fields are private and are reached through paired getters and setters. As a Parcelable it
 * declares no file descriptors, and its writeToParcel sends a tagged line to Logger.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;
import com.ixrivex.android.util.logger.Logger;

public class StarPlanVideoCollection implements Parcelable{

	/**
	 * Log tag that writeToParcel uses.
	 */
	public static final String TAG ="StarPlanVideoCollection";
	private String _id;
	private String public_time;
	private String title;
	private int allcount;//一共有多少条视频数据
	private ImgItem images;
	private String type;

	private String type_name;

	public StarPlanVideoCollection() {
		super();
	}


	/**
	 * Each parameter binds to the JSON key of the same name; allcount is a primitive int, so it
	 * can never be null.
	 */
	@JsonCreator
	public StarPlanVideoCollection(
			@JsonProperty("_id") String _id,
			@JsonProperty("public_time") String public_time,
			@JsonProperty("title") String title,
			@JsonProperty("allcount") int allcount,
			@JsonProperty("images") ImgItem images,
			@JsonProperty("type") String type,
			@JsonProperty("type_name") String type_name) {
		super();
		this._id = _id;
		this.public_time = public_time;
		this.title = title;
		this.allcount = allcount;
		this.images = images;
		this.type = type;
		this.type_name = type_name;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getPublic_time() {
		return public_time;
	}

	public void setPublic_time(String public_time) {
		this.public_time = public_time;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getAllcount() {
		return allcount;
	}

	public void setAllcount(int allcount) {
		this.allcount = allcount;
	}

	public ImgItem getImages() {
		return images;
	}

	public void setImages(ImgItem images) {
		this.images = images;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	@Override
	public String toString() {
		// Quotes the string fields except public_time, which is printed bare.
		return "StarPlanVideoCollection{" +
				"_id='" + _id + '\'' +
				", public_time=" + public_time +
				", title='" + title + '\'' +
				", allcount=" + allcount +
				", images=" + images +
				", type='" + type + '\'' +
				", type_name='" + type_name + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		// Zero declares that the flattened form carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Records each call under TAG; the message is built by concatenation on every call.
		Logger.LOG(TAG, ">>>>>+++++" + "writeToParcel" + ">>>>>");

	}
}
