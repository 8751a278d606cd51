/*
 * Represents an entry with a title, text, three time strings, an images object, a star id, a
 * status code and a return_text string, filled from JSON or rebuilt from a Parcel. itemType is not
 * part of the JSON and defaults to TYPE_CONTENT; it marks which of the two TYPE_* kinds an
 * instance is. status is a plain int, and nothing here checks that it holds one of the STATUS_*
 * codes. writeToParcel and CREATOR must agree on the order of all eleven values, with itemType
 * first.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

//直接发布计划—标题和内容对象
public class StarPlanEdit implements Parcelable{
	/**
	 * TYPE_COUNT matches the two TYPE_* values, 0 and 1.
	 */
	public static final int TYPE_COUNT = 2;
	public static final int TYPE_TITLE = 0;
	public static final int TYPE_CONTENT = 1;
	
	/**
	 * Codes 0 to 3 meant for the status field. The class never compares against them itself.
	 */
	public static final int STATUS_PUBLISH_PRE = 0;
	public static final int STATUS_PUBLISH_DONE = 1;
	public static final int STATUS_PUBLISH_SHIELD = 2;
	public static final int STATUS_TO_BE_MODIFIED = 3;
	   
	/**
	 * Left out of the JSON constructor, so every deserialised entry is a content item until
	 * setItemType changes it.
	 */
	private int itemType = TYPE_CONTENT;
	public String _id;
	public String title;
	public String text;
	public String public_time;
	public String update_time;
	public String news_time;
	public ImgItemwithId images;
	public int starid;
	public int status;
	public String return_text;
	/**
	 * Constructor
	 */
	public StarPlanEdit() {

	}
	/**
	 * Each JSON key maps one to one onto the public field of the same name.
	 */
	@JsonCreator
	public StarPlanEdit(@JsonProperty("_id") String _id,
			@JsonProperty("title") String title,
			@JsonProperty("text") String text,
			@JsonProperty("public_time") String public_time,
			@JsonProperty("update_time") String update_time,
			@JsonProperty("news_time") String news_time,
			@JsonProperty("images") ImgItemwithId images,
			@JsonProperty("starid") int starid,
			@JsonProperty("status") int status,
			@JsonProperty("return_text") String return_text) {
		this._id = _id;
		this.title = title;
		this.text = text;
		this.public_time = public_time;
		this.update_time = update_time;
		this.news_time = news_time;
		this.images = images;
		this.starid = starid;
		this.status = status;
		this.return_text = return_text;
	}

	public int getItemType() {
		return itemType;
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

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getPublic_time() {
		return public_time;
	}

	public void setPublic_time(String public_time) {
		this.public_time = public_time;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public String getNews_time() {
		return news_time;
	}

	public void setNews_time(String news_time) {
		this.news_time = news_time;
	}

	public ImgItemwithId getImages() {
		return images;
	}

	public void setImages(ImgItemwithId images) {
		this.images = images;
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

	public String getReturn_text() {
		return return_text;
	}

	public void setReturn_text(String return_text) {
		this.return_text = return_text;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	@Override
	public String toString() {
		return "StarPlanEdit [itemType=" + itemType + ", _id=" + _id
				+ ", title=" + title + ", text=" + text + ", public_time="
				+ public_time + ", update_time=" + update_time
				+ ", news_time=" + news_time + ", images=" + images
				+ ", starid=" + starid + ", status=" + status
				+ ", return_text=" + return_text + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int arg1) {
		// itemType goes first, ahead of the JSON-backed fields, so CREATOR must read it first as
		// well.
		out.writeInt(itemType);
		out.writeString(_id);	
		out.writeString(title);	
		out.writeString(text);
		out.writeString(public_time);
		out.writeString(update_time);
		out.writeString(news_time);
		// The second argument is passed on as the write flags for the nested images object. A null
		// images is written as null and read back as null.
		out.writeParcelable(images, 187411787);
		out.writeInt(starid);
		out.writeInt(status);
		out.writeString(return_text);
	}
	
	public static final Parcelable.Creator<StarPlanEdit> CREATOR = new Parcelable.Creator<StarPlanEdit>() {
		public StarPlanEdit createFromParcel(Parcel in) {
			// Fills a default-constructed instance field by field in the order writeToParcel used.
			// Reordering either side would misassign every later value.
			StarPlanEdit starPlanEdit = new StarPlanEdit();	
			starPlanEdit.itemType = in.readInt();
			starPlanEdit._id = in.readString();
			starPlanEdit.title = in.readString();
			starPlanEdit.text = in.readString();
			starPlanEdit.public_time = in.readString();		
			starPlanEdit.update_time = in.readString();
			starPlanEdit.news_time = in.readString();
			// ImgItemwithId's class loader is supplied so the nested object's Creator can be
			// found.
			starPlanEdit.images = in.readParcelable(ImgItemwithId.class.getClassLoader());
			starPlanEdit.starid = in.readInt();
			starPlanEdit.status = in.readInt();
			starPlanEdit.return_text = in.readString();	
			return starPlanEdit;
		}

		public StarPlanEdit[] newArray(int size) {
			return new StarPlanEdit[size];
		}
	};
	
}
