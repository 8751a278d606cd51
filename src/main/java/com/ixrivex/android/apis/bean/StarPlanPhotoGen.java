/*
 * Holds one photo entry with its text, image, author, collector, web page and comment count. The
 * annotated constructor builds it from JSON, and as a Parcelable it can be passed between Android
 * components. itemType is not part of the JSON: it starts as TYPE_CONTENT and changes only through
 * setItemType or when read back from a parcel. writeToParcel and CREATOR's createFromParcel must
 * handle the fields in the same order, itemType first and comment_num last, because a Parcel is
 * read by position.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarPlanPhotoGen implements Parcelable {
	public static final int TYPE_CONTENT = 0;
    /**
     * Counts the item type values declared in this class; TYPE_CONTENT is the only one, so the
     * count is 1.
     */
    public static final int TYPE_COUNT = 1;
	/**
	 * Starts as TYPE_CONTENT on every construction path, because the JSON constructor never
	 * assigns it.
	 */
	private int itemType = TYPE_CONTENT;
    public String _id;
    public String text;
    public ImgItem img_url;
    public String public_time;
    public String author_name;
    public String origin_author;
    public Collector collector;
    public String web_page;
    public int comment_num;
	/**
	 * Leaves every field at its Java default apart from itemType; createFromParcel uses this
	 * constructor and then assigns each field itself.
	 */
	public StarPlanPhotoGen() {
	}
	/**
	 * Each parameter binds to the JSON key named in its JsonProperty, which matches the field
	 * name; comment_num is a primitive int, so it can never be null.
	 */
	@JsonCreator
    public StarPlanPhotoGen(
        @JsonProperty("_id") String _id,
        @JsonProperty("text") String text,
        @JsonProperty("img_url") ImgItem img_url,
        @JsonProperty("public_time") String public_time,
        @JsonProperty("author_name") String author_name,
        @JsonProperty("origin_author") String origin_author,
        @JsonProperty("collector") Collector collector,
        @JsonProperty("web_page") String web_page,
        @JsonProperty("comment_num") int comment_num) {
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
		// Includes itemType as well as the JSON fields, so a logged entry also shows how it is
		// classified.
		return "StarPlanPhotoGen [itemType=" + itemType + ", _id=" + _id
				+ ", text=" + text + ", img_url=" + img_url + ", public_time="
				+ public_time + ", author_name=" + author_name
				+ ", origin_author=" + origin_author + ", collector="
				+ collector + ", web_page=" + web_page + ", comment_num="
				+ comment_num + "]";
	}
	
	/**
	 * Parcelable接口
	 */
	@Override
	public int describeContents() {
		// Zero declares that the flattened form carries no file descriptors.
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order of these writes is the wire format that createFromParcel reads back, so
		// adding, removing or reordering a write needs the same change there. A null img_url or
		// collector is written by writeParcelable as a null marker and comes back as null.
		dest.writeInt(this.itemType);
		dest.writeString(this._id);
		dest.writeString(this.text);
		dest.writeParcelable(this.img_url, 174407800);
		dest.writeString(this.public_time);
		dest.writeString(this.author_name);
		dest.writeString(this.origin_author);
		dest.writeParcelable(this.collector,174407140);
		dest.writeString(this.web_page);
		dest.writeInt(this.comment_num);
	}
	public static final Creator<StarPlanPhotoGen> CREATOR = new Creator<StarPlanPhotoGen>() {
		@Override
		public StarPlanPhotoGen createFromParcel(Parcel source) {
			StarPlanPhotoGen gen = new StarPlanPhotoGen();
			// Reads values in exactly the order writeToParcel wrote them, starting with itemType.
			gen.itemType = source.readInt();
			gen._id = source.readString();
			gen.text = source.readString();
			// readParcelable needs a class loader that can see ImgItem, so ImgItem's own loader is
			// passed in to resolve the nested Parcelable.
			gen.img_url = source.readParcelable(ImgItem.class.getClassLoader());
			gen.public_time = source.readString();
			gen.author_name = source.readString();
			gen.origin_author = source.readString();
			gen.collector = source.readParcelable(Collector.class.getClassLoader());
			gen.web_page = source.readString();
			gen.comment_num = source.readInt();
			return gen;
		}

		@Override
		public StarPlanPhotoGen[] newArray(int size) {
			return new StarPlanPhotoGen[size];
		}
	};
}
