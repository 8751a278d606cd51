/*
 * Holds one fan-price entry as five strings: final price, link, name, original price and picture,
 * with no numeric parsing of either price. It is built from JSON by the annotated constructor, or
 * from a Parcel by CREATOR, which hands off to the protected Parcel constructor. That constructor
 * reads the five strings in the order writeToParcel writes them. MainFoundFansPrice relies on that
 * pairing for each item in its array.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 饭价
 * */
public class MainFoundFansPriceItem implements Parcelable {

	private static final long serialVersionUID = 1L;

	
	private String finalPrice;
	
	private String linkUrl;
	
	private String name;
	
	private String oriPrice;
	
	private String pic;
	
	public MainFoundFansPriceItem() {
		
	}
	
	@JsonCreator
	public MainFoundFansPriceItem(@JsonProperty("finalPrice")String finalPrice, @JsonProperty("linkUrl")String linkUrl, @JsonProperty("name")String name,
			@JsonProperty("oriPrice")String oriPrice, @JsonProperty("pic")String pic) {
		this.finalPrice = finalPrice;
		this.linkUrl = linkUrl;
		this.name = name;
		this.oriPrice = oriPrice;
		this.pic = pic;
	}

	public String getFinalPrice() {
		return finalPrice;
	}

	public void setFinalPrice(String finalPrice) {
		this.finalPrice = finalPrice;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOriPrice() {
		return oriPrice;
	}

	public void setOriPrice(String oriPrice) {
		this.oriPrice = oriPrice;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}


	
	@Override
	public String toString() {
		return "MainFoundFansPriceItem{finalPrice='" + finalPrice
				+ "', linkUrl='" + linkUrl + "', name='" + name + "', oriPrice='"
				+ oriPrice + "', pic='" + pic + "'}";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order here is finalPrice, linkUrl, name, oriPrice, pic, and it must match the Parcel
		// constructor below.
		dest.writeString(finalPrice);
		dest.writeString(linkUrl);
		dest.writeString(name);
		dest.writeString(oriPrice);
		dest.writeString(pic);
		
	}

	public static final Parcelable.Creator<MainFoundFansPriceItem> CREATOR = new Parcelable.Creator<MainFoundFansPriceItem>() {
		@Override
		public MainFoundFansPriceItem createFromParcel(Parcel in) {
			MainFoundFansPriceItem user = new MainFoundFansPriceItem(in);
			return user;
		}

		@Override
		public MainFoundFansPriceItem[] newArray(int size) {
			return new MainFoundFansPriceItem[size];
		}
	};

	/**
	 * Each readString takes the next string in turn. Because all five are strings, swapping two
	 * reads would swap their values with no error.
	 */
	protected MainFoundFansPriceItem(Parcel in) {
		this.finalPrice = in.readString();
		this.linkUrl = in.readString();
		this.name = in.readString();
		this.oriPrice = in.readString();
		this.pic = in.readString();
	}

	/**
	 * Static accessor returning the constant serialVersionUID, which is 1.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
