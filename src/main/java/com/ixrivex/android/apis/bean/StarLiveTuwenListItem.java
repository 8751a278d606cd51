/*
 * Holds one post of an image-and-text live feed: content, author details, attached images and
 * publish time, plus a row type for the list. The annotated constructor fills the seven data
 * fields from JSON. itemType stays at 0, TYPE_CONTENT_PHOTO_MULTI, until setItemType is called.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

/**
 * 图文直播列表
 * 
 * <p>
 * Class: StarLiveTuwenListItem
 * </p>
 * 
 * 
 */
public class StarLiveTuwenListItem {

	/**
	 * Two row types, 0 and 1, with TYPE_COUNT equal to their number; this class does not pick
	 * between them from img itself.
	 */
	public final static int TYPE_CONTENT_PHOTO_MULTI = 0;
	public final static int TYPE_CONTENT_PHOTO = 1;
	public final static int TYPE_COUNT = 2;
	/**
	 * Not set by either constructor, so it is 0 until setItemType runs.
	 */
	private int itemType;
	
	public String _id;

	public String content;

	public String author_name;

	public String author_id;

	public String author_img;

	/**
	 * Kept as passed in and may be null; toString prints it with Arrays.toString, which prints
	 * null rather than throwing.
	 */
	public ImgItem[] img;

	public String pubtime;

	public StarLiveTuwenListItem() {

	}

	@JsonCreator
	public StarLiveTuwenListItem(@JsonProperty("_id") String _id, @JsonProperty("content") String content
			, @JsonProperty("author_name") String author_name, @JsonProperty("author_id") String author_id, @JsonProperty("author_img") String author_img
			, @JsonProperty("img") ImgItem[] img, @JsonProperty("pubtime") String pubtime
	) {
		this._id = _id;
		this.content = content;
		this.author_name = author_name;
		this.author_id = author_id;
		this.author_img = author_img;
		this.img = img;
		this.pubtime = pubtime;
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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAuthor_name() {
		return author_name;
	}

	public void setAuthor_name(String author_name) {
		this.author_name = author_name;
	}

	public String getAuthor_id() {
		return author_id;
	}

	public void setAuthor_id(String author_id) {
		this.author_id = author_id;
	}

	public String getAuthor_img() {
		return author_img;
	}

	public void setAuthor_img(String author_img) {
		this.author_img = author_img;
	}

	public ImgItem[] getImg() {
		return img;
	}

	public void setImg(ImgItem[] img) {
		this.img = img;
	}

	public String getPubtime() {
		return pubtime;
	}

	public void setPubtime(String pubtime) {
		this.pubtime = pubtime;
	}

	@Override
	public String toString() {
		// Shows itemType along with the data fields and expands img element by element.
		return "StarLiveTuwenListItem [itemType=" + itemType + ", _id=" + _id + ", content=" + content + ", author_name=" + author_name + ", author_id="
				+ author_id + ", author_img=" + author_img + ", img=" + Arrays.toString(img) + ", pubtime=" + pubtime + "]";
	}

}
