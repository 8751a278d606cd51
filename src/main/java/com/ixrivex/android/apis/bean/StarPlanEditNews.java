/*
 * Carries an entry's title, text, public, update and news time strings, images object, star id,
 * status and an int source, built from JSON or rebuilt from a Parcel. It has the same layout as
 * the plan-edit entry, but a numeric source takes the place of the returned text. Its status
 * constants use the same values, 0 to 3, under different names. itemType stays TYPE_CONTENT unless
 * setItemType changes it, and it goes into the Parcel ahead of the ten JSON values.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarPlanEditNews implements Parcelable {
	/**
	 * TYPE_COUNT is the number of TYPE_* kinds, here 0 and 1.
	 */
	public static final int TYPE_COUNT = 2;
	public static final int TYPE_TITLE = 0;
	public static final int TYPE_CONTENT = 1;
	
	/**
	 * Candidate values for status. Nothing in this class enforces or reads them.
	 */
	public static final int STATUS_TOBE_PUBLISH = 0;
	public static final int STATUS_PUBLISHED = 1;
	public static final int STATUS_SHIELD = 2;
	public static final int STATUS_TOBE_MODIFY = 3;
	   
	/**
	 * Not set by JSON. Only setItemType or a parcel read changes it from TYPE_CONTENT.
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
	public int source;
	/**
	 * Constructor
	 */
	public StarPlanEditNews() {

	}
	/**
	 * source arrives as an int key from JSON; it is the one field this constructor has that the
	 * plan-edit entry lacks.
	 */
	@JsonCreator
	public StarPlanEditNews(@JsonProperty("_id") String _id,
			@JsonProperty("title") String title,
			@JsonProperty("text") String text,
			@JsonProperty("public_time") String public_time,
			@JsonProperty("update_time") String update_time,
			@JsonProperty("news_time") String news_time,
			@JsonProperty("images") ImgItemwithId images,
			@JsonProperty("starid") int starid,
			@JsonProperty("status") int status,
			@JsonProperty("source") int source) {
		this._id = _id;
		this.title = title;
		this.text = text;
		this.public_time = public_time;
		this.update_time = update_time;
		this.news_time = news_time;
		this.images = images;
		this.starid = starid;
		this.status = status;
		this.source = source;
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

	

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	@Override
	public String toString() {
		return "StarPlanEditNews [itemType=" + itemType + ", _id=" + _id
				+ ", title=" + title + ", text=" + text + ", public_time="
				+ public_time + ", update_time=" + update_time
				+ ", news_time=" + news_time + ", images=" + images
				+ ", starid=" + starid + ", status=" + status
				+ ", source=" + source + "]";
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int arg1) {
		// The write order here is the contract CREATOR reads against: itemType, six strings,
		// images, then three ints.
		out.writeInt(itemType);
		out.writeString(_id);	
		out.writeString(title);	
		out.writeString(text);
		out.writeString(public_time);
		out.writeString(update_time);
		out.writeString(news_time);
		// The second argument is passed on as the nested write flags. A null images survives the
		// round trip as null.
		out.writeParcelable(images, 181481487);
		out.writeInt(starid);
		out.writeInt(status);
		// source is the last value written, so it must also be the last value read.
		out.writeInt(source);
	}
	
	public static final Parcelable.Creator<StarPlanEditNews> CREATOR = new Parcelable.Creator<StarPlanEditNews>() {
		public StarPlanEditNews createFromParcel(Parcel in) {
			// Starts from the no-argument constructor and overwrites every field from the parcel,
			// itemType included.
			StarPlanEditNews starPlanEditNews = new StarPlanEditNews();	
			starPlanEditNews.itemType = in.readInt();
			starPlanEditNews._id = in.readString();
			starPlanEditNews.title = in.readString();
			starPlanEditNews.text = in.readString();
			starPlanEditNews.public_time = in.readString();		
			starPlanEditNews.update_time = in.readString();
			starPlanEditNews.news_time = in.readString();
			// The class loader of ImgItemwithId lets the nested parcelable's Creator be found.
			starPlanEditNews.images = in.readParcelable(ImgItemwithId.class.getClassLoader());
			starPlanEditNews.starid = in.readInt();
			starPlanEditNews.status = in.readInt();
			starPlanEditNews.source = in.readInt();	
			return starPlanEditNews;
		}
		public StarPlanEditNews[] newArray(int size) {
			return new StarPlanEditNews[size];
		}
	};
}
