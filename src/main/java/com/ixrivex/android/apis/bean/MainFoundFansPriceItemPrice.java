/*
 * Holds one priced product entry and its nested coupon as fifteen fields, filled by the annotated
 * constructor or the setters and moved between Android components through Parcel. Every field is a
 * String except coupon, so prices, counts and flags stay as text, and any numeric parsing is left
 * to callers. writeToParcel and CREATOR.createFromParcel walk the fields in the same fixed order.
 * That shared order is the only link between the parcel bytes and the fields, so a field added,
 * removed or moved must change on both sides at once.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class MainFoundFansPriceItemPrice implements Parcelable {
	
	private static final long serialVersionUID = 1L;
	private String finalPrice;
	private String id;
	private String taobaoId;
	private String title;
	private String oriPrice;
	private String badges;
	private String taobaoType;
	private String sellCount;
	private String label;
	private MainFoundFansPriceItemPricecoupon coupon;
	private String isTodayOnline;
	private String rewardPoint;
	private String marker;
	private String gCat;
	private String gSubCat;


	/**
	 * Leaves every field null; createFromParcel builds on this instance and then fills the fields
	 * directly.
	 */
	public MainFoundFansPriceItemPrice() {
		super();
	}

	@JsonCreator
	public MainFoundFansPriceItemPrice(
		@JsonProperty("finalPrice") String finalPrice
		, @JsonProperty("id") String id
		, @JsonProperty("taobaoId") String taobaoId
		, @JsonProperty("title") String title
		, @JsonProperty("oriPrice") String oriPrice
		, @JsonProperty("badges") String badges
		, @JsonProperty("taobaoType") String taobaoType
		, @JsonProperty("sellCount") String sellCount
		, @JsonProperty("label") String label
		, @JsonProperty("coupon") MainFoundFansPriceItemPricecoupon coupon
		, @JsonProperty("isTodayOnline") String isTodayOnline
		, @JsonProperty("rewardPoint") String rewardPoint
		, @JsonProperty("marker") String marker
		, @JsonProperty("gCat") String gCat
		, @JsonProperty("gSubCat") String gSubCat
		) {
		super();
		this.finalPrice = finalPrice;
		this.id = id;
		this.taobaoId = taobaoId;
		this.title = title;
		this.oriPrice = oriPrice;
		this.badges = badges;
		this.taobaoType = taobaoType;
		this.sellCount = sellCount;
		this.label = label;
		this.coupon = coupon;
		this.isTodayOnline = isTodayOnline;
		this.rewardPoint = rewardPoint;
		this.marker = marker;
		this.gCat = gCat;
		this.gSubCat = gSubCat;
	}
	
	public String getFinalPrice() {
		return finalPrice;
	}
	
	public void setFinalPrice(String finalPrice) {
		this.finalPrice = finalPrice;
	}
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getTaobaoId() {
		return taobaoId;
	}
	
	public void setTaobaoId(String taobaoId) {
		this.taobaoId = taobaoId;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getOriPrice() {
		return oriPrice;
	}
	
	public void setOriPrice(String oriPrice) {
		this.oriPrice = oriPrice;
	}
	
	public String getBadges() {
		return badges;
	}
	
	public void setBadges(String badges) {
		this.badges = badges;
	}
	
	public String getTaobaoType() {
		return taobaoType;
	}
	
	public void setTaobaoType(String taobaoType) {
		this.taobaoType = taobaoType;
	}
	
	public String getSellCount() {
		return sellCount;
	}
	
	public void setSellCount(String sellCount) {
		this.sellCount = sellCount;
	}
	
	public String getLabel() {
		return label;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public MainFoundFansPriceItemPricecoupon getCoupon() {
		return coupon;
	}
	
	public void setCoupon(MainFoundFansPriceItemPricecoupon coupon) {
		this.coupon = coupon;
	}
	
	public String getIsTodayOnline() {
		return isTodayOnline;
	}
	
	public void setIsTodayOnline(String isTodayOnline) {
		this.isTodayOnline = isTodayOnline;
	}
	
	public String getRewardPoint() {
		return rewardPoint;
	}
	
	public void setRewardPoint(String rewardPoint) {
		this.rewardPoint = rewardPoint;
	}
	
	public String getMarker() {
		return marker;
	}
	
	public void setMarker(String marker) {
		this.marker = marker;
	}
	
	public String getgCat() {
		return gCat;
	}
	
	public void setgCat(String gCat) {
		this.gCat = gCat;
	}
	
	public String getgSubCat() {
		return gSubCat;
	}
	
	public void setgSubCat(String gSubCat) {
		this.gSubCat = gSubCat;
	}
	
	@Override
	public String toString() {
		// coupon goes through its own toString instead of being quoted, so a null coupon prints as
		// coupon=null and a present one as a nested MainFoundFansPriceItemPricecoupon{...} block.
		return "MainFoundFansPriceItemPrice{finalPrice='" + finalPrice + "', id='" + id + "', taobaoId='" + taobaoId + "', title='" + title + "', oriPrice='" + oriPrice + "', badges='" + badges + "', taobaoType='" + taobaoType + "', sellCount='" + sellCount + "', label='" + label + "', coupon=" + coupon + ", isTodayOnline='" + isTodayOnline + "', rewardPoint='" + rewardPoint + "', marker='" + marker + "', gCat='" + gCat + "', gSubCat='" + gSubCat + "'}";
	}
	
	
	/** Parcelable methods **/
	public static final Parcelable.Creator<MainFoundFansPriceItemPrice> CREATOR = new Creator<MainFoundFansPriceItemPrice>() {
	
			@Override
			public MainFoundFansPriceItemPrice createFromParcel(Parcel in) {
				// Fields are assigned onto a fresh instance rather than through the JSON
				// constructor, so the read order below is the only mapping. It must match
				// writeToParcel step for step, or every later field shifts.
				MainFoundFansPriceItemPrice mInfoObj = new MainFoundFansPriceItemPrice();
				
				mInfoObj.finalPrice = in.readString();
				mInfoObj.id = in.readString();
				mInfoObj.taobaoId = in.readString();
				mInfoObj.title = in.readString();
				mInfoObj.oriPrice = in.readString();
				mInfoObj.badges = in.readString();
				mInfoObj.taobaoType = in.readString();
				mInfoObj.sellCount = in.readString();
				mInfoObj.label = in.readString();
				// The coupon class's own loader is passed so Parcel can find its CREATOR; a coupon
				// written as null comes back as null.
				mInfoObj.coupon = in.readParcelable(MainFoundFansPriceItemPricecoupon.class.getClassLoader());
				mInfoObj.isTodayOnline = in.readString();
				mInfoObj.rewardPoint = in.readString();
				mInfoObj.marker = in.readString();
				mInfoObj.gCat = in.readString();
				mInfoObj.gSubCat = in.readString();
	
				return mInfoObj;
			}
	
			@Override
			public MainFoundFansPriceItemPrice[] newArray(int size) {
				return new MainFoundFansPriceItemPrice[size];
			}
	
		};

	@Override
	public int describeContents() {
		// Zero, because none of the fields hold a file descriptor.
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel out, int arg1) {
		// Null strings are written with Parcel's null marker and read back as null. For example,
		// title null and label "hot" are written as null and "hot" in those slots, and
		// createFromParcel restores exactly that.
		out.writeString(finalPrice);
		out.writeString(id);
		out.writeString(taobaoId);
		out.writeString(title);
		out.writeString(oriPrice);
		out.writeString(badges);
		out.writeString(taobaoType);
		out.writeString(sellCount);
		out.writeString(label);
		// Written in the tenth slot, between label and isTodayOnline, to match the read side.
		// writeParcelable records the class name before the coupon's fields, so a null coupon is
		// allowed.
		out.writeParcelable(coupon, 147001);
		out.writeString(isTodayOnline);
		out.writeString(rewardPoint);
		out.writeString(marker);
		out.writeString(gCat);
		out.writeString(gSubCat);

	}

}
