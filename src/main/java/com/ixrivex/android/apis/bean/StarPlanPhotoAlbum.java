/*
 * Holds one album entry: text, one image, author fields, a collector, a web page string and a
 * comment count. The annotated constructor fills it from JSON. It travels as a Parcelable whose
 * CREATOR makes an empty instance through the no-arg constructor and then assigns each field
 * directly, including the private itemType. writeToParcel and createFromParcel must list the same
 * ten fields in the same order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarPlanPhotoAlbum implements Parcelable {
	/** 表示相片内容 */
    public static final int TYPE_CONTENT = 0;
    /** 表示类型数量 */
    public static final int TYPE_COUNT = 1;


    /**
     * itemType is not a JSON property, so parsed albums keep TYPE_CONTENT, the only row kind that
     * TYPE_COUNT of 1 allows.
     */
    private int itemType = TYPE_CONTENT;

    public String _id;
    public String text;
    /**
     * Holds a nested ImgItem parsed from the img_url property and parcelled as a Parcelable.
     */
    public ImgItem img_url;
    public String public_time;
    public String author_name;
    public String origin_author;
    public Collector collector;
    public String web_page;
    public int comment_num;

	public StarPlanPhotoAlbum() {
	}

	/**
	 * Sets every field except itemType from the nine named JSON properties.
	 */
	@JsonCreator
	public StarPlanPhotoAlbum(
			
			 @JsonProperty("_id")
			   String _id,
			   
	           @JsonProperty("text")
			   String text,
	           
	           @JsonProperty("img_url")
			   ImgItem img_url,
	           
	           @JsonProperty("public_time")
			   String public_time,
	           
	           @JsonProperty("author_name")
			   String author_name,
	           
	           @JsonProperty("origin_author")
			   String origin_author,
	           
	           @JsonProperty("collector")
			   Collector collector,
	           
	           @JsonProperty("web_page")
			   String web_page,
	           
	           @JsonProperty("comment_num")
			   int comment_num
			
			) {
		super();
		this._id = _id;
		this.text = text;
		this.img_url = img_url;
		this.public_time = public_time;
		this.author_name = author_name;
		this.origin_author = origin_author;
		this.collector = collector;
		this.web_page = web_page;
		this.comment_num = comment_num;
	}

	public static final Creator<StarPlanPhotoAlbum> CREATOR = new Creator<StarPlanPhotoAlbum>() {
		@Override
		public StarPlanPhotoAlbum createFromParcel(Parcel in) {
			// The anonymous Creator can assign the private itemType because it is nested in this
			// class. Its reads follow writeToParcel's order, so a new field must be added at the
			// same position in both places.
			StarPlanPhotoAlbum starPlanPhotoAlbum = new StarPlanPhotoAlbum();
			starPlanPhotoAlbum.itemType = in.readInt();
			starPlanPhotoAlbum._id = in.readString();
			starPlanPhotoAlbum.text = in.readString();
			// The ImgItem class loader lets readParcelable find ImgItem's CREATOR. A null written
			// for img_url comes back as null.
			starPlanPhotoAlbum.img_url = in.readParcelable(ImgItem.class.getClassLoader());
			starPlanPhotoAlbum.public_time = in.readString();
			starPlanPhotoAlbum.author_name = in.readString();
			starPlanPhotoAlbum.origin_author = in.readString();
			starPlanPhotoAlbum.collector = in.readParcelable(Collector.class.getClassLoader());
			starPlanPhotoAlbum.web_page = in.readString();
			starPlanPhotoAlbum.comment_num = in.readInt();
			return starPlanPhotoAlbum;
		}

		@Override
		public StarPlanPhotoAlbum[] newArray(int size) {
			return new StarPlanPhotoAlbum[size];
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

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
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

	public String getAuthor_name() {
		return author_name;
	}

	public void setAuthor_name(String author_name) {
		this.author_name = author_name;
	}

	public String getOrigin_author() {
		return origin_author;
	}

	public void setOrigin_author(String origin_author) {
		this.origin_author = origin_author;
	}

	public Collector getCollector() {
		return collector;
	}

	public void setCollector(Collector collector) {
		this.collector = collector;
	}

	public String getWeb_page() {
		return web_page;
	}

	public void setWeb_page(String web_page) {
		this.web_page = web_page;
	}

	public int getComment_num() {
		return comment_num;
	}

	public void setComment_num(int comment_num) {
		this.comment_num = comment_num;
	}

	@Override
	public String toString() {
		return "StarPlanPhotoAlbum [itemType=" + itemType + ", _id=" + _id
				+ ", text=" + text + ", img_url=" + img_url + ", public_time="
				+ public_time + ", author_name=" + author_name
				+ ", origin_author=" + origin_author + ", collector="
				+ collector + ", web_page=" + web_page + ", comment_num="
				+ comment_num + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Nested objects are written with fixed flag values rather than the caller's flags.
	 * readParcelable takes no flags, so only the field order matters for a round trip.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
		dest.writeString(_id);
		dest.writeString(text);
		dest.writeParcelable(img_url, 17440710);
		dest.writeString(public_time);
		dest.writeString(author_name);
		dest.writeString(origin_author);
		dest.writeParcelable(collector, 17440711);
		dest.writeString(web_page);
		dest.writeInt(comment_num);
	}
}
