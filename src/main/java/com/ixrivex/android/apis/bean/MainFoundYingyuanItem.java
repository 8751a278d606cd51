/*
 * Describes one entry with three strings, sort and type ints, an optional nested StarInfoListItem,
 * and adv_id, taken from JSON or from a Parcel. writeToParcel writes the fields in declaration
 * order and CREATOR reads them back in the same order. MainFoundYingyuan's CREATOR reads arrays of
 * this type through this class's CREATOR, so this layout is embedded in that wrapper's parcel.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class MainFoundYingyuanItem implements Parcelable{
	private static final long serialVersionUID = 1L;
	
	private String title;
	private String image_url;
	private String web_url;
	private int sort;
	private int type;
	/**
	 * This field may be null. It goes through writeParcelable and readParcelable rather than a
	 * typed write, so a null value survives the round trip.
	 */
	private StarInfoListItem star;
	private String adv_id;

	public MainFoundYingyuanItem() {
	}

	/**
	 * Assigns all seven JSON values directly, with no checks on sort or type.
	 */
	@JsonCreator
	public MainFoundYingyuanItem(
			@JsonProperty("title") String title, 
			@JsonProperty("image_url") String image_url, 
			@JsonProperty("web_url") String web_url,
			@JsonProperty("sort") int sort, 
			@JsonProperty("type") int type, 
			@JsonProperty("star") StarInfoListItem star,
			@JsonProperty("adv_id") String adv_id) {
		super();
		this.title = title;
		this.image_url = image_url;
		this.web_url = web_url;
		this.sort = sort;
		this.type = type;
		this.star = star;
		this.adv_id = adv_id;
	}

	public String getAdv_id() {
		return adv_id;
	}

	public void setAdv_id(String adv_id) {
		this.adv_id = adv_id;
	}

	public StarInfoListItem getStar() {
		return star;
	}

	public void setStar(StarInfoListItem star) {
		this.star = star;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public String getWeb_url() {
		return web_url;
	}

	public void setWeb_url(String web_url) {
		this.web_url = web_url;
	}

	@Override
	public String toString() {
		return "MainFoundYingyuanItem{" +
				"title='" + title + '\'' +
				", image_url='" + image_url + '\'' +
				", web_url='" + web_url + '\'' +
				", sort=" + sort +
				", type=" + type +
				", star=" + star +
				", adv_id='" + adv_id + '\'' +
				'}';
	}

	public static final Creator<MainFoundYingyuanItem> CREATOR = new Creator<MainFoundYingyuanItem>() {
		@Override
		public MainFoundYingyuanItem createFromParcel(Parcel source) {
			// Built with the no-arg constructor, after which each field is assigned from the
			// Parcel in the order writeToParcel produced it.
			MainFoundYingyuanItem mainFoundYingyuanItem = new MainFoundYingyuanItem();
			mainFoundYingyuanItem.title = source.readString();
			mainFoundYingyuanItem.image_url = source.readString();
			mainFoundYingyuanItem.web_url = source.readString();
			mainFoundYingyuanItem.sort = source.readInt();
			mainFoundYingyuanItem.type = source.readInt();
			// Read between type and adv_id with StarInfoListItem's class loader. Moving this read
			// without moving the matching write misaligns adv_id.
			mainFoundYingyuanItem.star = source.readParcelable(StarInfoListItem.class.getClassLoader());
			mainFoundYingyuanItem.adv_id = source.readString();
			return mainFoundYingyuanItem;
		}


		@Override
		public MainFoundYingyuanItem[] newArray(int size) {
			return new MainFoundYingyuanItem[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(image_url);
		dest.writeString(web_url);
		dest.writeInt(sort);
		dest.writeInt(type);
		// The second argument is handed to the nested object's writeToParcel as its flags, instead
		// of the flags this method received.
		dest.writeParcelable(star, 1407400);
		dest.writeString(adv_id);
	}
}
