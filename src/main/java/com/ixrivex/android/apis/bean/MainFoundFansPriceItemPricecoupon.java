/*
 * Carries the coupon attached to a price entry as five text fields, filled by the annotated
 * constructor or the setters and copied through Parcel. writeToParcel and createFromParcel handle
 * id, denomination, couponUrl, itemId and status in that same order. That matching order is what
 * lets the outer entry embed a coupon with writeParcelable and readParcelable.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class MainFoundFansPriceItemPricecoupon implements Parcelable {
	
	private static final long serialVersionUID = 1L;
	private String id;
	private String denomination;
	private String couponUrl;
	private String itemId;
	private String status;


	public MainFoundFansPriceItemPricecoupon() {
		super();
	}

	@JsonCreator
	public MainFoundFansPriceItemPricecoupon(
		@JsonProperty("id") String id
		, @JsonProperty("denomination") String denomination
		, @JsonProperty("couponUrl") String couponUrl
		, @JsonProperty("itemId") String itemId
		, @JsonProperty("status") String status
		) {
		super();
		this.id = id;
		this.denomination = denomination;
		this.couponUrl = couponUrl;
		this.itemId = itemId;
		this.status = status;
	}
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getDenomination() {
		return denomination;
	}
	
	public void setDenomination(String denomination) {
		this.denomination = denomination;
	}
	
	public String getCouponUrl() {
		return couponUrl;
	}
	
	public void setCouponUrl(String couponUrl) {
		this.couponUrl = couponUrl;
	}
	
	public String getItemId() {
		return itemId;
	}
	
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	
	public String getStatus() {
		return status;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	
	@Override
	public String toString() {
		return "MainFoundFansPriceItemPricecoupon{id='" + id + "', denomination='" + denomination + "', couponUrl='" + couponUrl + "', itemId='" + itemId + "', status='" + status + "'}";
	}
	
	
	/** Parcelable methods **/
	public static final Parcelable.Creator<MainFoundFansPriceItemPricecoupon> CREATOR = new Creator<MainFoundFansPriceItemPricecoupon>() {
	
			@Override
			public MainFoundFansPriceItemPricecoupon createFromParcel(Parcel in) {
				// Built with the empty constructor and filled field by field in write order.
				// Swapping two reads here without swapping the writes would silently exchange
				// their values, for example putting couponUrl into itemId.
				MainFoundFansPriceItemPricecoupon mInfoObj = new MainFoundFansPriceItemPricecoupon();
				
				mInfoObj.id = in.readString();
				mInfoObj.denomination = in.readString();
				mInfoObj.couponUrl = in.readString();
				mInfoObj.itemId = in.readString();
				mInfoObj.status = in.readString();
	
				return mInfoObj;
			}
	
			@Override
			public MainFoundFansPriceItemPricecoupon[] newArray(int size) {
				return new MainFoundFansPriceItemPricecoupon[size];
			}
	
		};

	@Override
	public int describeContents() {
		// None of the five fields is a file descriptor, hence zero.
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel out, int arg1) {
		out.writeString(id);
		out.writeString(denomination);
		out.writeString(couponUrl);
		out.writeString(itemId);
		out.writeString(status);

	}

}
