/*
 * Holds one entry that is filled from JSON through the annotated constructor and carried between
 * Android components as a Parcelable. The JSON constructor fills only the five string fields.
 * adIdol and lunbotuItemType are set through setters or restored from a Parcel. writeToParcel and
 * the Parcel constructor must keep the same field order: five strings, the nested AdIdol, then the
 * item type int.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class MainFoundLunbotuNewItem implements Parcelable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * These are the values for lunbotuItemType. New instances start as LUNBOTU_TYPE_MAIN, and the
	 * JSON constructor leaves that default in place.
	 */
	public static final int LUNBOTU_TYPE_MAIN = 0;
	public static final int LUNBOTU_TYPE_AD = 1;
	
	private String title;
	private String star_tag;
	private String img_upload;
	private String web_url;

	private String adv_id;//广告id
	/**
	 * This field is not among the JSON constructor's arguments, so it stays null unless setAdIdol
	 * is called or a Parcel supplies it.
	 */
	private AdIdol adIdol;
	private int lunbotuItemType = LUNBOTU_TYPE_MAIN;
	
	public MainFoundLunbotuNewItem() {
	}
	
	/**
	 * Maps the five named JSON keys onto fields. adIdol stays null and lunbotuItemType keeps
	 * LUNBOTU_TYPE_MAIN.
	 */
	@JsonCreator
	public MainFoundLunbotuNewItem(@JsonProperty("title") String title, 
			@JsonProperty("star_tag") String star_tag, 
			@JsonProperty("img_upload") String img_upload, 
			@JsonProperty("web_url") String web_url, 
			@JsonProperty("adv_id") String adv_id) {
		super();
		this.title = title;
		this.star_tag = star_tag;
		this.img_upload = img_upload;
		this.web_url = web_url;
		this.adv_id = adv_id;
	}

	/**
	 * 根据Parcel对象创建MainFoundLunbotuNewItem对象
	 * @param in
	 */
	protected MainFoundLunbotuNewItem(Parcel in) {
		title = in.readString();
		star_tag = in.readString();
		img_upload = in.readString();
		web_url = in.readString();
		adv_id = in.readString();
		// Uses AdIdol's class loader so the Parcel can instantiate the nested object. A null
		// written by writeParcelable reads back as null.
		adIdol = in.readParcelable(AdIdol.class.getClassLoader());
		lunbotuItemType = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getLunbotuItemType() {
		return lunbotuItemType;
	}

	public void setLunbotuItemType(int lunbotuItemType) {
		this.lunbotuItemType = lunbotuItemType;
	}

	public AdIdol getAdIdol() {
		return adIdol;
	}

	public void setAdIdol(AdIdol adIdol) {
		this.adIdol = adIdol;
	}

	public String getAdv_id() {
		return adv_id;
	}

	public void setAdv_id(String adv_id) {
		this.adv_id = adv_id;
	}

	public String getWeb_url() {
		return web_url;
	}

	public void setWeb_url(String web_url) {
		this.web_url = web_url;
	}

	public String getImg_upload() {
		return img_upload;
	}

	public void setImg_upload(String img_upload) {
		this.img_upload = img_upload;
	}

	public String getStar_tag() {
		return star_tag;
	}

	public void setStar_tag(String star_tag) {
		this.star_tag = star_tag;
	}

	@Override
	public String toString() {
		return "MainFoundLunbotuNewItem{" +
				"title='" + title + '\'' +
				", star_tag='" + star_tag + '\'' +
				", img_upload='" + img_upload + '\'' +
				", web_url='" + web_url + '\'' +
				", adv_id='" + adv_id + '\'' +
				", adIdol=" + adIdol +
				", lunbotuItemType=" + lunbotuItemType +
				'}';
	}

	/**
	 * 将MainFoundLunbotuNewItem对象写入Parcel
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(star_tag);
		dest.writeString(img_upload);
		dest.writeString(web_url);
		dest.writeString(adv_id);
		// The position matters: this must stay between adv_id and the item type to match the read
		// order in the Parcel constructor.
		dest.writeParcelable(adIdol, flags);
		dest.writeInt(lunbotuItemType);
	}

	/**
	 * Lets the framework rebuild instances by delegating to the protected Parcel constructor, and
	 * allocate typed arrays for bulk reads.
	 */
	public static final Parcelable.Creator<MainFoundLunbotuNewItem> CREATOR = new Parcelable.Creator<MainFoundLunbotuNewItem>() {
		public MainFoundLunbotuNewItem createFromParcel(
				Parcel source) {
			return new MainFoundLunbotuNewItem(source);
		}

		public MainFoundLunbotuNewItem[] newArray(int size) {
			return new MainFoundLunbotuNewItem[size];
		}

	};
	
}
