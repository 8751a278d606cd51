/*
 * Describes a fan-club payment offer: a price string and a number of years, together with a row
 * type chosen from four constants. An instance is built from JSON through the annotated
 * constructor or left empty. It travels as a Parcelable whose write order and read order must
 * match.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolFanclub extends ResponseBase implements Parcelable {

	public static final int IDOL_LIVE_PAY_MAIN_TYPE = 0;
	public static final int IDOL_LIVE_PAY_MAIN_TYPE_TITLE = 1;
	public static final int IDOL_LIVE_PAY_MAIN_TYPE_PAY_CHANNEL = 2;
	public static final int IDOL_LIVE_PAY_MAIN_TYPE_PAY_EXPLAIN = 3;
	/**
	 * Count of the row-type constants above, 0 through 3.
	 */
	public static final int IDOL_LIVE_PAY_COUNT = 4;

	/**
	 * Defaults to IDOL_LIVE_PAY_MAIN_TYPE. The JSON constructor does not set it, so rows of any
	 * other type need setItemPayType.
	 */
	private int itemPayType = IDOL_LIVE_PAY_MAIN_TYPE;
	/**
	 * Kept as a string exactly as received, so this class does no numeric parsing of the price.
	 */
	private String now_price;
	private int pay_year;

	public IdolFanclub() {

	}

	@JsonCreator
	public IdolFanclub(@JsonProperty("now_price") String now_price, @JsonProperty("pay_year") int pay_year) {

		this.now_price = now_price;
		this.pay_year = pay_year;
	}

	public int getItemPayType() {
		return itemPayType;
	}

	public void setItemPayType(int itemPayType) {
		this.itemPayType = itemPayType;
	}

	public String getNow_price() {
		return now_price;
	}

	public void setNow_price(String now_price) {
		this.now_price = now_price;
	}

	public int getPay_year() {
		return pay_year;
	}

	public void setPay_year(int pay_year) {
		this.pay_year = pay_year;
	}

	@Override
	public String toString() {
		return "IdolFanclub{" + "itemPayType=" + itemPayType + ", now_price=" + now_price + ", pay_year=" + pay_year + '}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// The order is int, string, int. createFromParcel reads itemPayType, now_price and
		// pay_year in that same sequence.
		dest.writeInt(itemPayType);
		dest.writeString(now_price);
		dest.writeInt(pay_year);

	}

	public static final Creator<IdolFanclub> CREATOR = new Creator<IdolFanclub>() {

		@Override
		public IdolFanclub createFromParcel(Parcel source) {

			IdolFanclub idolfanclub = new IdolFanclub();

			idolfanclub.itemPayType = source.readInt();
			idolfanclub.now_price = source.readString();
			idolfanclub.pay_year = source.readInt();

			return idolfanclub;
		}

		@Override
		public IdolFanclub[] newArray(int size) {
			return new IdolFanclub[size];
		}
	};

}
