/*
 * Describes one row of a purchase screen. JSON supplies a month count and display prices; itemType
 * picks one of five row kinds, and pay_month_custom is a separate int that JSON does not fill.
 * Prices are kept as strings for display, and no arithmetic is done on them here. writeToParcel
 * and createFromParcel move the seven fields in one shared order: itemType, the two month ints,
 * then the four price strings.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 用户支付
 * 
 * 
 */
public class UserPay implements Parcelable {

	/**
	 * Equals the five row kinds, 0 through 4.
	 */
	public static final int TYPE_COUNT = 5;

	public static final int USER_PAY_MAIN_TYPE = 0;
	public static final int USER_PAY_MAIN_TYPE_TITLE = 1;
	public static final int USER_PAY_MAIN_TYPE_UNIT = 2;
	public static final int USER_PAY_MAIN_TYPE_PAY_CHANNEL = 3;
	public static final int USER_PAY_MAIN_TYPE_PAY_EXPLAIN = 4;
	/**
	 * Defaults to the main row kind, 0, and is the first value in the parcel.
	 */
	private int itemType = USER_PAY_MAIN_TYPE;
	// 购买月数，0为自定义，值比如1,2,3，代表包月数量
	private int pay_month_custom;
	/**
	 * Set from the JSON key pay_month; pay_month_custom has no JSON source and starts at 0.
	 */
	private int pay_month;
	// 现价，用于显示
	private String now_price;
	// 原价，用于显示
	private String original_price;
	// 原价单价，用于显示
	private String original_unit_price;
	// 现价单价，用于显示
	private String now_unit_price;

	public static final Parcelable.Creator<UserPay> CREATOR = new Parcelable.Creator<UserPay>() {

		@Override
		public UserPay createFromParcel(Parcel source) {
			UserPay createData = new UserPay();
			createData.itemType = source.readInt();
			createData.pay_month_custom = source.readInt();
			createData.pay_month = source.readInt();
			createData.now_price = source.readString();
			createData.original_price = source.readString();
			createData.original_unit_price = source.readString();
			createData.now_unit_price = source.readString();
			return createData;
		}

		@Override
		public UserPay[] newArray(int size) {
			return new UserPay[size];
		}
	};

	public UserPay() {
	}

	/**
	 * Leaves itemType and pay_month_custom at 0, so rows built from JSON are main-kind rows until
	 * changed.
	 */
	@JsonCreator
	public UserPay(@JsonProperty("pay_month") int pay_month,
			@JsonProperty("now_price") String now_price,
			@JsonProperty("original_price") String original_price,
			@JsonProperty("original_unit_price") String original_unit_price,
			@JsonProperty("now_unit_price") String now_unit_price) {
		super();
		this.pay_month = pay_month;
		this.now_price = now_price;
		this.original_price = original_price;
		this.original_unit_price = original_unit_price;
		this.now_unit_price = now_unit_price;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public int getPay_month_custom() {
		return pay_month_custom;
	}

	public void setPay_month_custom(int pay_month_custom) {
		this.pay_month_custom = pay_month_custom;
	}

	public int getPay_month() {
		return pay_month;
	}

	public void setPay_month(int pay_month) {
		this.pay_month = pay_month;
	}

	public String getNow_price() {
		return now_price;
	}

	public void setNow_price(String now_price) {
		this.now_price = now_price;
	}

	public String getOriginal_price() {
		return original_price;
	}

	public void setOriginal_price(String original_price) {
		this.original_price = original_price;
	}

	public String getOriginal_unit_price() {
		return original_unit_price;
	}

	public void setOriginal_unit_price(String original_unit_price) {
		this.original_unit_price = original_unit_price;
	}

	public String getNow_unit_price() {
		return now_unit_price;
	}

	public void setNow_unit_price(String now_unit_price) {
		this.now_unit_price = now_unit_price;
	}

	@Override
	public String toString() {
		return "UserPay [pay_month_custom=" + pay_month_custom
				+ ", pay_month=" + pay_month + ", now_price=" + now_price
				+ ", original_price=" + original_price
				+ ", original_unit_price=" + original_unit_price
				+ ", now_unit_price=" + now_unit_price + ", itemType="
				+ itemType + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Order must match createFromParcel exactly. The two month ints sit next to each other, so
	 * swapping them on one side alone would silently exchange their values.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
		dest.writeInt(pay_month_custom);
		dest.writeInt(pay_month);
		dest.writeString(now_price);
		dest.writeString(original_price);
		dest.writeString(original_unit_price);
		dest.writeString(now_unit_price);
	}
}
