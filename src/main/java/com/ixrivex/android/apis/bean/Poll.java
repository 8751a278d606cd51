/*
 * Holds a poll response built from the JSON keys status, tips, list, sms_platform_code and
 * target_phone, and copies it through an Android Parcel. The POLL_STATE constants give 0, 1 and 2
 * as the values for status. writeToParcel and the CREATOR's createFromParcel must handle the
 * fields in the same order: status, tips, the list length and items, sms_platform_code, then
 * target_phone. A change to one method without the other shifts every later read into the wrong
 * field.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class Poll extends ResponseBase implements Parcelable {

	// 正常
	public static final int POLL_STATE_OFF = 0;
	// 开启短信投票
	public static final int POLL_STATE_ON = 1;
	// 关闭短信投票
	public static final int POLL_STATE_END = 2;

	@JsonProperty("status")
	private int status;

	@JsonProperty("tips")
	private String[] tips;

	@JsonProperty("list")
	private StarInfoListItem[] list;

	@JsonProperty("sms_platform_code")
	private PollPlatformCode sms_platform_code;

	@JsonProperty("target_phone")
	private String target_phone;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String[] getTips() {
		return tips;
	}

	public void setTips(String[] tips) {
		this.tips = tips;
	}

	public StarInfoListItem[] getList() {
		return list;
	}

	public void setList(StarInfoListItem[] list) {
		this.list = list;
	}

	public PollPlatformCode getSms_platform_code() {
		return sms_platform_code;
	}

	public void setSms_platform_code(PollPlatformCode sms_platform_code) {
		this.sms_platform_code = sms_platform_code;
	}

	public String getTarget_phone() {
		return target_phone;
	}

	public void setTarget_phone(String target_phone) {
		this.target_phone = target_phone;
	}

	public static final Parcelable.Creator<Poll> CREATOR = new Parcelable.Creator<Poll>() {
		public Poll createFromParcel(Parcel in) {
			Poll p = new Poll();
			p.status = in.readInt();
			p.tips = in.createStringArray();
			// The length that writeToParcel writes is read first so the array can be allocated.
			// readTypedArray then requires its own stored count to equal that length, and it fills
			// each slot through StarInfoListItem.CREATOR.
			p.list = new StarInfoListItem[in.readInt()];
			in.readTypedArray(p.list, StarInfoListItem.CREATOR);
			// readParcelable returns null when null was written. Otherwise it uses this class
			// loader to find PollPlatformCode and its CREATOR.
			p.sms_platform_code = in.readParcelable(PollPlatformCode.class.getClassLoader());
			p.target_phone = in.readString();
			return p;
		}

		public Poll[] newArray(int size) {
			return new Poll[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(status);
		dest.writeStringArray(tips);
		// A null list is written as an empty array. An empty array writes length 0 and reads back
		// as an empty array.
		StarInfoListItem[] items = list != null ? list : new StarInfoListItem[0];
		dest.writeInt(items.length);
		dest.writeTypedArray(items, 1700740);
		dest.writeParcelable(sms_platform_code, 1700741);
		dest.writeString(target_phone);
	}

}
