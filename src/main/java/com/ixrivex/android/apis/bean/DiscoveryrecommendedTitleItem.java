/*
 * Carries one title row of the discovery recommendation feed: id, advert id, title, logo and url.
 * The annotated constructor parses these from JSON, and the object is passed between components as
 * a Parcelable. Its itemType defaults to ITEM_MAIN_TYPE, the only type defined here, which matches
 * TYPE_COUNT of 1. writeToParcel and the CREATOR handle itemType and then the five strings in one
 * fixed order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class DiscoveryrecommendedTitleItem implements Parcelable{
    
    /**
     * The JSON constructor does not set this field, so parsed items stay at ITEM_MAIN_TYPE (0)
     * unless setItemType is called.
     */
    private int itemType = ITEM_MAIN_TYPE; // type
    
    private String _id;
    
    private String adv_id;
    
    private String title;
    
    private String logo;
    
    private String url;
    
	public DiscoveryrecommendedTitleItem() {
		super();
	}
	
	@JsonCreator
	public DiscoveryrecommendedTitleItem(
			@JsonProperty("_id") String _id,
			@JsonProperty("adv_id") String adv_id,
			@JsonProperty("title") String title,
			@JsonProperty("logo") String logo,
			@JsonProperty("url") String url
			) {
		super();
		this._id = _id;
		this.adv_id = adv_id;
		this.title = title;
		this.logo = logo;
		this.url = url;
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
	public String getAdv_id() {
		return adv_id;
	}
	public void setAdv_id(String adv_id) {
		this.adv_id = adv_id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	@Override
	public String toString() {
		return "DiscoveryrecommendedTitleItem{itemType=" + itemType + ", _id='" + _id + "', adv_id='" + adv_id
				+ "', title='" + title + "', logo='" + logo + "', url='" + url + "'}";
	}
	
	public static final int ITEM_MAIN_TYPE = 0;
	
	/**
	 * Equals the number of item types defined here, so 0 is the only in-range itemType value.
	 */
	public static final int TYPE_COUNT = 1;
    
	public static final Parcelable.Creator<DiscoveryrecommendedTitleItem> CREATOR = new Parcelable.Creator<DiscoveryrecommendedTitleItem>() {
		@Override
		public DiscoveryrecommendedTitleItem createFromParcel(Parcel source) {
			// Reads back in the writer's order: itemType, then _id, adv_id, title, logo and url; a
			// mismatch would silently shift strings between fields.
			DiscoveryrecommendedTitleItem item = new DiscoveryrecommendedTitleItem();
			item.itemType = source.readInt();
			item._id = source.readString();
			item.adv_id = source.readString();
			item.title = source.readString();
			item.logo = source.readString();
			item.url = source.readString();
			return item;
		}

		@Override
		public DiscoveryrecommendedTitleItem[] newArray(int size) {
			return new DiscoveryrecommendedTitleItem[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
		dest.writeString(_id);
		dest.writeString(adv_id);
		dest.writeString(title);
		dest.writeString(logo);
		dest.writeString(url);
	}
}
