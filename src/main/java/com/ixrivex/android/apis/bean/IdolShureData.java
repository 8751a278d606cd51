/*
 * Carries has_received and num ints with an error string, bound from JSON by key through the
 * annotated constructor and copied across a Parcel. writeToParcel writes the two ints and then the
 * string, and the protected Parcel constructor, reached through CREATOR, reads them in that exact
 * order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolShureData extends ResponseBase implements Parcelable{
	
	private static final long serialVersionUID = 1L;
	private int has_received;
	private int num;
	private String error;
	
	public IdolShureData() {
		super();
	}
	@JsonCreator
	public IdolShureData(@JsonProperty("has_received")int has_received,
			@JsonProperty("num")int num,
			@JsonProperty("error")String error) {
		super();
		this.has_received = has_received;
		this.num = num;
		this.error = error;
	}

	public int getHas_received() {
		return has_received;
	}
	public void setHas_received(int has_received) {
		this.has_received = has_received;
	}
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	
	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}
	@Override
	public String toString() {
		return "IdolShureData{" +
				"has_received=" + has_received +
				", num=" + num +
				", error='" + error + '\'' + '}'
				;
	}

	public static final Parcelable.Creator<IdolShureData> CREATOR
			= new Parcelable.Creator<IdolShureData>() {
		public IdolShureData createFromParcel(Parcel in) {
			// Delegates to the protected constructor so the read order sits beside writeToParcel.
			return new IdolShureData(in);
		}

		public IdolShureData[] newArray(int size) {
			return new IdolShureData[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(has_received);
		dest.writeInt(num);
		dest.writeString(error);
	}

	/**
	 * Must read in the order writeToParcel writes; swapping has_received and num would silently
	 * exchange their values, because both are ints and no error is raised.
	 */
	protected IdolShureData(Parcel in) {
		this.has_received = in.readInt();
		this.num = in.readInt();
		this.error = in.readString();
	}

}
