/*
 * Holds four strings built from the JSON keys mobile, unicom, telecommunications and other, and
 * travels inside Poll's parcel as its sms_platform_code. writeToParcel writes the four strings in
 * that order, and createFromParcel reads them back in the same order. A null string survives the
 * round trip as null.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class PollPlatformCode extends ResponseBase implements Parcelable {

	@JsonProperty("mobile")
	private String mobile;

	@JsonProperty("unicom")
	private String unicom;

	@JsonProperty("telecommunications")
	private String telecommunications;

	@JsonProperty("other")
	private String other;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getUnicom() {
		return unicom;
	}

	public void setUnicom(String unicom) {
		this.unicom = unicom;
	}

	public String getTelecommunications() {
		return telecommunications;
	}

	public void setTelecommunications(String telecommunications) {
		this.telecommunications = telecommunications;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}


	public static final Parcelable.Creator<PollPlatformCode> CREATOR = new Parcelable.Creator<PollPlatformCode>() {
		public PollPlatformCode createFromParcel(Parcel in) {
			PollPlatformCode pollPlatformCode = new PollPlatformCode();
			pollPlatformCode.mobile = in.readString();
			pollPlatformCode.unicom = in.readString();
			pollPlatformCode.telecommunications = in.readString();
			pollPlatformCode.other = in.readString();
			return pollPlatformCode;
		}

		public PollPlatformCode[] newArray(int size) {
			return new PollPlatformCode[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	/**
	 * This write order is the parcel format. Reordering, adding or removing a write needs the same
	 * change in createFromParcel, or every later string is read into the wrong field.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mobile);
		dest.writeString(unicom);
		dest.writeString(telecommunications);
		dest.writeString(other);
	}

}
