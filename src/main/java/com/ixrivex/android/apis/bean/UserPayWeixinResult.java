/*
 * Carries the two strings returned for a payment order, prepay_id and out_trade_no, from JSON into
 * a Parcel and back.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserPayWeixinResult implements Parcelable {
	/**
	 * Both ids are strings that may be null; they are parceled in declaration order.
	 */
	private String prepay_id;
	private String out_trade_no;

	public static final Parcelable.Creator<UserPayWeixinResult> CREATOR = new Parcelable.Creator<UserPayWeixinResult>() {

		@Override
		public UserPayWeixinResult createFromParcel(Parcel source) {
			UserPayWeixinResult createData = new UserPayWeixinResult();
			// Read in the same order writeToParcel writes; reversing one side would swap the two
			// ids without error, since both are strings.
			createData.prepay_id = source.readString();
			createData.out_trade_no = source.readString();
			return createData;
		}

		@Override
		public UserPayWeixinResult[] newArray(int size) {
			return new UserPayWeixinResult[size];
		}
	};

	/**
	 * Used by CREATOR; both fields start null and are then overwritten from the parcel.
	 */
	public UserPayWeixinResult() {
	}

	@JsonCreator
	public UserPayWeixinResult(@JsonProperty("prepay_id") String prepay_id,
			@JsonProperty("out_trade_no") String out_trade_no) {
		super();
		this.prepay_id = prepay_id;
		this.out_trade_no = out_trade_no;
	}

	public String getPrepay_id() {
		return prepay_id;
	}

	public void setPrepay_id(String prepay_id) {
		this.prepay_id = prepay_id;
	}

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}

	@Override
	public String toString() {
		return "UserPayWeixinResult [prepay_id=" + prepay_id
				+ ", out_trade_no=" + out_trade_no + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(prepay_id);
		dest.writeString(out_trade_no);
	}
}
