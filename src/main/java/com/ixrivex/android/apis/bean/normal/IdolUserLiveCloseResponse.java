/*
 * Holds the reply to closing an idol user's live session: a string ok plus two ints, length and
 * magic_bean_num. It is filled from JSON through the annotated constructor or rebuilt from a
 * Parcel by CREATOR. Both parcel methods must keep the same field order.
 */
package com.ixrivex.android.apis.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * Idol user live close response.
 */

public class IdolUserLiveCloseResponse extends ResponseBase implements Parcelable {
	private String ok;
	private int length;
	private int magic_bean_num;


	public static final String RESPONSE_CODE_NORMAL = "1";

	/**
	 * With this constructor both ints start at 0 until set.
	 */
	public IdolUserLiveCloseResponse() {

	}

	/**
	 * The JSON keys ok, length and magic_bean_num map to the matching parameters.
	 */
	@JsonCreator
	public IdolUserLiveCloseResponse(@JsonProperty("ok") String ok, @JsonProperty("length") int length,
									 @JsonProperty("magic_bean_num") int magic_bean_num) {
		this.ok = ok;
		this.length = length;
		this.magic_bean_num = magic_bean_num;
	}

	public String getOk() {
		return ok;
	}

	public void setOk(String ok) {
		this.ok = ok;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public int getMagic_bean_num() {
		return magic_bean_num;
	}

	public void setMagic_bean_num(int magic_bean_num) {
		this.magic_bean_num = magic_bean_num;
	}

	/**
	 * Writes string, int, int. Because both ints share a type, reading them in a different order
	 * would not fail. For example, length 30 and magic_bean_num 5 would come back as 5 and 30.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(this.ok);
		parcel.writeInt(this.length);
		parcel.writeInt(this.magic_bean_num);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<IdolUserLiveCloseResponse> CREATOR = new Parcelable.Creator<IdolUserLiveCloseResponse>() {

		@Override
		public IdolUserLiveCloseResponse createFromParcel(Parcel in) {
			IdolUserLiveCloseResponse entity = new IdolUserLiveCloseResponse();
			entity.ok = in.readString();
			entity.length = in.readInt();
			entity.magic_bean_num = in.readInt();
			return entity;
		}

		@Override
		public IdolUserLiveCloseResponse[] newArray(int size) {
			return new IdolUserLiveCloseResponse[size];
		}
	};
}
