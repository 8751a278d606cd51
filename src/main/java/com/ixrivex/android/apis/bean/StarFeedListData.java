/*
 * Holds one feed record of id, text, an ImgItem image, author names and two URLs, as a plain JSON
 * bean with no Parcelable support. The annotated constructor lets the JSON layer build an instance
 * from all seven keys at once. The no-arg constructor and setters let other code build or change
 * it one field at a time.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarFeedListData {
	private String _id;
	private String text;
	private ImgItem img_url;
	private String author_name;
	private String origin_author;
	private String url_page;
	private String url_source;

	public StarFeedListData() {
		super();
	}

	/**
	 * Parameters bind by the JSON key in each annotation, so renaming a Java parameter leaves the
	 * mapping unchanged, while changing a key string does not. img_url arrives as a nested ImgItem
	 * object, not a string.
	 */
	@JsonCreator
	public StarFeedListData(@JsonProperty("_id") String _id,
							@JsonProperty("text") String text,
							@JsonProperty("img_url") ImgItem img_url,
							@JsonProperty("author_name") String author_name,
							@JsonProperty("origin_author") String origin_author,
							@JsonProperty("url_page") String url_page,
							@JsonProperty("url_source") String url_source) {
		super();
		this._id = _id;
		this.text = text;
		this.img_url = img_url;
		this.author_name = author_name;
		this.origin_author = origin_author;
		this.url_page = url_page;
		this.url_source = url_source;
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

	public String getUrl_page() {
		return url_page;
	}

	public void setUrl_page(String url_page) {
		this.url_page = url_page;
	}

	public String getUrl_source() {
		return url_source;
	}

	public void setUrl_source(String url_source) {
		this.url_source = url_source;
	}

	@Override
	public String toString() {
		return "StarFeedListData [_id=" + _id + ", text=" + text
				+ ", img_url=" + img_url + ", author_name=" + author_name
				+ ", origin_author=" + origin_author + ", url_page="
				+ url_page + ", url_source=" + url_source + "]";
	}

}
