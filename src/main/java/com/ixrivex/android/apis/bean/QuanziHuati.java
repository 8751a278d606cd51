/*
 * Holds one topic record that is built from JSON by the annotated constructor and passed between
 * Android components as a Parcelable. The JSON constructor fills every field except itemType,
 * which stays TYPE_CONTENT unless setItemType changes it. CREATOR starts from the no-argument
 * constructor and then fills the fields straight from the parcel. writeToParcel and
 * createFromParcel must handle the fields in exactly the same order, so a field that is added or
 * moved has to change in both.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public  class QuanziHuati implements Parcelable {
	
	public static final int TYPE_VIEWPAGR = 0;//轮播图类型
	public static final int TYPE_CONTENT = 1;//数据类型
	/**
	 * Equals how many item type constants exist (TYPE_VIEWPAGR and TYPE_CONTENT), so it has to
	 * grow if another type is added.
	 */
	public static final int TYPE_COUNT = 2;
	/**
	 * Defaults to TYPE_CONTENT, so objects from JSON or from the no-argument constructor count as
	 * content items; it is not a JSON property, but it is parcelled.
	 */
	private int itemType = TYPE_CONTENT;
	
	private String _id;
	private String subject;
	private String title;
	private String text;
	private ImgItemwithId[] images;
	private String public_time;
	private UserInfo userinfo;
	private int comment_num;
	private int views;
	private int attitude;
	private String html_text;

	public QuanziHuati() {
		super();
	}

	/**
	 * Each parameter binds to the JSON key named in its annotation; the images array is stored as
	 * given, without a copy, so later changes to that array show through getImages.
	 */
	@JsonCreator
	public QuanziHuati(@JsonProperty("_id") String _id,
			@JsonProperty("subject") String subject,
			@JsonProperty("title") String title,
			@JsonProperty("text") String text,
			@JsonProperty("images") ImgItemwithId[] images,
			@JsonProperty("public_time") String public_time,
			@JsonProperty("userinfo") UserInfo userinfo,
			@JsonProperty("comment_num") int comment_num,
			@JsonProperty("views") int views,
			@JsonProperty("attitude") int attitude,
			@JsonProperty("html_text") String html_text) {
		super();
		this._id = _id;
		this.subject = subject;
		this.title = title;
		this.text = text;
		this.images = images;
		this.public_time = public_time;
		this.userinfo = userinfo;
		this.comment_num = comment_num;
		this.views = views;
		this.attitude = attitude;
		this.html_text = html_text;
	}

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

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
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

	public ImgItemwithId[] getImages() {
		return images;
	}

	public void setImages(ImgItemwithId[] images) {
		this.images = images;
	}

	public String getPublic_time() {
		return public_time;
	}

	public void setPublic_time(String public_time) {
		this.public_time = public_time;
	}

	public UserInfo getUserinfo() {
		return userinfo;
	}

	public void setUserinfo(UserInfo userinfo) {
		this.userinfo = userinfo;
	}

	public int getComment_num() {
		return comment_num;
	}

	public void setComment_num(int comment_num) {
		this.comment_num = comment_num;
	}

	public int getViews() {
		return views;
	}

	public void setViews(int views) {
		this.views = views;
	}

	public int getAttitude() {
		return attitude;
	}

	public void setAttitude(int attitude) {
		this.attitude = attitude;
	}

	public String getHtml_text() {
		return html_text;
	}

	public void setHtml_text(String html_text) {
		this.html_text = html_text;
	}

	@Override
	public String toString() {
		// Arrays.toString prints each image element in turn, and prints null when images is null.
		return "QuanziHuati [itemType=" + itemType + ", _id=" + _id
				+ ", subject=" + subject + ", title=" + title + ", text="
				+ text + ", images=" + Arrays.toString(images)
				+ ", public_time=" + public_time + ", userinfo=" + userinfo
				+ ", comment_num=" + comment_num + ", views=" + views
				+ ", attitude=" + attitude + ", html_text=" + html_text + "]";
	}

	@Override
	public int describeContents() {
		// Zero reports that the parcelled contents hold no file descriptors.
		return 0;
	}


	
	public static final Parcelable.Creator<QuanziHuati> CREATOR = new Parcelable.Creator<QuanziHuati>() {
		
		public QuanziHuati createFromParcel(Parcel in) {

			// Fields are assigned directly rather than through the JSON constructor, so itemType
			// can come back as TYPE_VIEWPAGR.
			QuanziHuati mQuanziHuati = new QuanziHuati();
			mQuanziHuati.itemType= in.readInt();
			mQuanziHuati._id= in.readString();
			mQuanziHuati.subject= in.readString();
			mQuanziHuati.title= in.readString();
			mQuanziHuati.text= in.readString();
			
			// This count must equal the length that writeTypedArray stored after it, because
			// readTypedArray fills an array that is already allocated and rejects a different
			// size; for two images, 2 is written here, then the typed array with its own 2, and
			// both are read back.
			int imgLength = in.readInt();
			mQuanziHuati.images = new ImgItemwithId[imgLength];
			in.readTypedArray(mQuanziHuati.images, ImgItemwithId.CREATOR);
			
			mQuanziHuati.public_time= in.readString();
			// readParcelable gives null when a null userinfo was written, so a missing user
			// survives the round trip.
			mQuanziHuati.userinfo = in.readParcelable(UserInfo.class.getClassLoader());
			mQuanziHuati.comment_num= in.readInt();
			mQuanziHuati.views= in.readInt();
			mQuanziHuati.attitude= in.readInt();
			mQuanziHuati.html_text= in.readString();

			return mQuanziHuati;
		}

		
		public QuanziHuati[] newArray(int size) {

			return new QuanziHuati[size];
		}
	};

	
	public void writeToParcel(Parcel out, int flags) {


		out.writeInt(itemType);
		out.writeString(_id);
		out.writeString(subject);
		out.writeString(title);
		out.writeString(text);
		
		// A null images field is written as an empty array; an empty array writes 0 and comes back
		// as an empty array, never as null.
		ImgItemwithId[] outImages = images != null ? images : new ImgItemwithId[0];
		out.writeInt(outImages.length);
		// writeTypedArray stores the length again, then each element, matching the readTypedArray
		// call in createFromParcel.
		out.writeTypedArray(outImages, 188140117);
		
		
		out.writeString(public_time);
		out.writeParcelable(userinfo, 188140118);
		out.writeInt(comment_num);
		out.writeInt(views);
		out.writeInt(attitude);
		out.writeString(html_text);

	}

}
