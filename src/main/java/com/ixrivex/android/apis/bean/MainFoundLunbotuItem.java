/*
 * Describes one entry of the array held by MainFoundLunbotu: title, star_tag, image_url, web_url,
 * sort, adv_id, an optional AdIdol and a type flag drawn from the LUNBOTU_TYPE constants. Only the
 * first six come from the annotated constructor. adIdol and lunbotuItemType are filled by setters,
 * yet all eight are parceled in the same order on the write and read sides.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class MainFoundLunbotuItem implements Parcelable {
	
	private static final long serialVersionUID = 1L;
    public static final int LUNBOTU_TYPE_MAIN = 0;//轮播图普通数据
    public static final int LUNBOTU_TYPE_AD = 1;//轮播图广告
	private String title;
	private String star_tag;
	private String image_url;
	private String web_url;
	private int sort;
	private String adv_id;
	/**
	 * Not part of the JSON constructor, so it stays null unless setAdIdol is called. A null value
	 * still parcels, because writeParcelable and readParcelable carry null through.
	 */
	private AdIdol adIdol;

	/**
	 * Defaults to 0, which is LUNBOTU_TYPE_MAIN, so only entries explicitly set to LUNBOTU_TYPE_AD
	 * differ. Like adIdol, it is set only by its setter.
	 */
	private int lunbotuItemType = 0;//轮播图中每个Item的类型

	public MainFoundLunbotuItem() {
		super();
	}

	/**
	 * sort arrives as an int while the other five arrive as strings. adIdol and lunbotuItemType
	 * keep their defaults, null and 0.
	 */
	@JsonCreator
	public MainFoundLunbotuItem(
			@JsonProperty("title") String title,
			@JsonProperty("star_tag") String star_tag,
			@JsonProperty("image_url") String image_url,
			@JsonProperty("web_url") String web_url,
			@JsonProperty("sort") int sort,
			@JsonProperty("adv_id") String adv_id) {
		super();
		this.title = title;
		this.star_tag = star_tag;
		this.image_url = image_url;
		this.web_url = web_url;
		this.sort = sort;
		this.adv_id = adv_id;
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

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public String getWeb_url() {
		return web_url;
	}

	public void setWeb_url(String web_url) {
		this.web_url = web_url;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public String getStar_tag() {
		return star_tag;
	}

	public void setStar_tag(String star_tag) {
		this.star_tag = star_tag;
	}

	@Override
	public String toString() {
		return "MainFoundLunbotuItem{" +
				"title='" + title + '\'' +
				", star_tag='" + star_tag + '\'' +
				", image_url='" + image_url + '\'' +
				", web_url='" + web_url + '\'' +
				", sort=" + sort +
				", adv_id='" + adv_id + '\'' +
				", adIdol=" + adIdol +
				", lunbotuItemType=" + lunbotuItemType +
				'}';
	}
	/** Parcelable methods **/
	public static final Parcelable.Creator<MainFoundLunbotuItem> CREATOR = new Creator<MainFoundLunbotuItem>() {

		@Override
		public MainFoundLunbotuItem createFromParcel(Parcel in) {
			MainFoundLunbotuItem mInfoObj = new MainFoundLunbotuItem();
			mInfoObj.title = in.readString();
			mInfoObj.star_tag = in.readString();
			mInfoObj.image_url = in.readString();
			mInfoObj.web_url = in.readString();
			mInfoObj.sort = in.readInt();
			mInfoObj.adv_id = in.readString();
			// AdIdol's class loader is passed so its CREATOR can be found. This read sits between
			// adv_id and lunbotuItemType, exactly where the write puts it.
			mInfoObj.adIdol = in.readParcelable(AdIdol.class.getClassLoader());
			// Read last because it is written last, so the type flag survives parceling even
			// though JSON never sets it.
			mInfoObj.lunbotuItemType = in.readInt();

			return mInfoObj;
		}

		@Override
		public MainFoundLunbotuItem[] newArray(int size) {
			return new MainFoundLunbotuItem[size];
		}

	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int arg1) {
		out.writeString(title);
		out.writeString(star_tag);
		out.writeString(image_url);
		out.writeString(web_url);
		out.writeInt(sort);
		out.writeString(adv_id);
		out.writeParcelable(adIdol, 100740);
		out.writeInt(lunbotuItemType);

	}

}
