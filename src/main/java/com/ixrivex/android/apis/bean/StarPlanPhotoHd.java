/*
 * Holds one photo entry with the same fields and JSON keys as StarPlanPhotoGen. The annotated
 * constructor creates it from JSON, and it can be passed between Android components as a
 * Parcelable. Parceling is split between writeToParcel and the protected Parcel constructor that
 * CREATOR calls. Both walk the fields in the same order, starting with itemType and ending with
 * comment_num. JSON never sets itemType, so it keeps TYPE_CONTENT unless setItemType or a parcel
 * supplies another value.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarPlanPhotoHd implements  Parcelable{
	public static final int TYPE_CONTENT = 0;
    /**
     * Counts the item type values declared in this class; TYPE_CONTENT is the only one, so the
     * count is 1.
     */
    public static final int TYPE_COUNT = 1;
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
     * Leaves every field except itemType at its Java default, ready to be filled through the
     * setters.
     */
    public StarPlanPhotoHd() {
    }

    /**
     * Maps each JSON key to the field of the same name; itemType is not a parameter, so it stays
     * TYPE_CONTENT.
     */
    @JsonCreator
    public StarPlanPhotoHd(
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
        // Lists itemType and the fields from _id to origin_author.
        return "StarPlanPhotoHd [itemType=" + itemType  + ", _id=" + _id + ", text=" + text + ", img_url=" + img_url
                + ", public_time=" + public_time + ", author_name=" + author_name + ", origin_author=" + origin_author + "]";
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
		// The caller's flags are passed on to the nested img_url and collector. This order is the
		// wire format that the Parcel constructor below reads, so every change here must be
		// repeated there.
		dest.writeInt(this.itemType);
		dest.writeString(this._id);
		dest.writeString(this.text);
	    dest.writeParcelable(this.img_url, flags);
		dest.writeString(this.public_time);
		dest.writeString(this.author_name);
		dest.writeString(this.origin_author);
		dest.writeParcelable(this.collector,flags);
		dest.writeString(this.web_page);
		dest.writeInt(this.comment_num);
	}

	/**
	 * Rebuilds an instance by reading values in the order writeToParcel wrote them. Each nested
	 * Parcelable is resolved with its own class loader, and a null written for img_url or
	 * collector reads back as null.
	 */
	protected StarPlanPhotoHd(Parcel in) {
		this.itemType = in.readInt();
		this._id = in.readString();
		this.text = in.readString();
		this.img_url = in.readParcelable(ImgItem.class.getClassLoader());
		this.public_time = in.readString();
		this.author_name = in.readString();
		this.origin_author = in.readString();
		this.collector = in.readParcelable(Collector.class.getClassLoader());
		this.web_page = in.readString();
		this.comment_num = in.readInt();
	}

	public static final Creator<StarPlanPhotoHd> CREATOR = new Creator<StarPlanPhotoHd>() {
		@Override
		public StarPlanPhotoHd createFromParcel(Parcel source) {
			// Delegates to the protected Parcel constructor, so all reading logic stays in one
			// place.
			return new StarPlanPhotoHd(source);
		}

		@Override
		public StarPlanPhotoHd[] newArray(int size) {
			return new StarPlanPhotoHd[size];
		}
	};
}
