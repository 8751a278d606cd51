/*
 * Holds one data entry of a notification: id, text, action, page and source links, an ImgItem
 * image and two author names. Instances come from JSON through the annotated nine-argument
 * constructor, from a Parcel through CREATOR, or from the no-arg constructor plus setters.
 * writeToParcel and createFromParcel handle the nine fields in one fixed order, and img_url is the
 * only nested Parcelable. NotificationItem embeds arrays of these objects and rebuilds them with
 * this CREATOR.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * FileName: NotificationData

 * Profile: 通知下的data的item
 */

public class NotificationData implements Parcelable {

	private String _id;
    private String text;
    private String action;
    private String web_page;
    private ImgItem img_url;
    private String url_source;
    private String url_page;
    private String author_name;
    private String origin_author;
    
    /**
     * Leaves every field null; CREATOR starts from this instance and assigns each field directly.
     */
    public NotificationData() {
    	
    }

    /**
     * Each argument is tagged with the JSON key it stands for, and the constructor copies all nine
     * straight into the fields without any checks.
     */
    @JsonCreator
    public NotificationData(@JsonProperty("_id") String _id,
                            @JsonProperty("text") String text,
                            @JsonProperty("action") String action,
                            @JsonProperty("web_page") String web_page,
                            @JsonProperty("img_url") ImgItem img_url,
                            @JsonProperty("url_source") String url_source,
                            @JsonProperty("url_page") String url_page,
                            @JsonProperty("author_name") String author_name,
                            @JsonProperty("origin_author") String origin_author) {
        this._id = _id;
        this.text = text;
        this.action = action;
        this.web_page = web_page;
        this.img_url = img_url;
        this.url_source = url_source;
        this.url_page = url_page;
        this.author_name = author_name;
        this.origin_author = origin_author;
    }
  
    /**
     * Fills a fresh instance field by field in writeToParcel's order. img_url is the fifth value,
     * so it must stay between web_page and url_source in both methods.
     */
    public static final Parcelable.Creator<NotificationData> CREATOR = new Parcelable.Creator<NotificationData>() {
        public NotificationData createFromParcel(Parcel source) {
            NotificationData p = new NotificationData();
            p._id = source.readString();
            p.text = source.readString();
            p.action = source.readString();
            p.web_page = source.readString();
            // ImgItem's class loader lets readParcelable find and rebuild the nested object from
            // the class name writeParcelable stored; a null img_url returns as null.
            p.img_url = source.readParcelable(ImgItem.class.getClassLoader());
            p.url_source = source.readString();
            p.url_page = source.readString();
            p.author_name = source.readString();
            p.origin_author = source.readString();
            return p;
        }

        @Override
        public NotificationData[] newArray(int size) {
            return new NotificationData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format: _id, text, action, web_page, img_url, url_source,
     * url_page, author_name, origin_author. A new field must be inserted at the same position in
     * createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	dest.writeString(_id);
    	dest.writeString(text);
    	dest.writeString(action);
    	dest.writeString(web_page); 
    	dest.writeParcelable(img_url, 1747074);  
    	dest.writeString(url_source);  
    	dest.writeString(url_page);  
    	dest.writeString(author_name);  
    	dest.writeString(origin_author);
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
	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public String getWeb_page() {
		return web_page;
	}
	public void setWeb_page(String web_page) {
		this.web_page = web_page;
	}
	public ImgItem getImg_url() {
		return img_url;
	}
	public void setImg_url(ImgItem img_url) {
		this.img_url = img_url;
	}
	public String getUrl_source() {
		return url_source;
	}
	public void setUrl_source(String url_source) {
		this.url_source = url_source;
	}
	public String getUrl_page() {
		return url_page;
	}
	public void setUrl_page(String url_page) {
		this.url_page = url_page;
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

	/**
	 * img_url is printed through ImgItem's own toString, or as null when it is unset.
	 */
	@Override
	public String toString() {
		return "NotificationData [_id=" + _id + ", text=" + text + ", action="
				+ action + ", web_page=" + web_page + ", img_url=" + img_url
				+ ", url_source=" + url_source + ", url_page=" + url_page
				+ ", author_name=" + author_name + ", origin_author="
				+ origin_author + "]";
	}
    
	
}
