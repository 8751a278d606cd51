/*
 * Holds one translation reply as a text string and its origin string, and is the element type of
 * IdolTranslate's trans_reply array. Its JSON constructor binds both keys, and its parcel form is
 * just the two strings, text first and origin second.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 翻译结果bean
 */
public class IdolTranslateResult implements Parcelable {

	private String trans_text;
	private String trans_from;
	
	public IdolTranslateResult() {
		super();
	}

	@JsonCreator
	public IdolTranslateResult(@JsonProperty("trans_text") String trans_text,
							   @JsonProperty("trans_from") String trans_from) {
		super();
		this.trans_text = trans_text;
		this.trans_from = trans_from;
	}
	
	public String getTrans_text() {
		return trans_text;
	}

	public void setTrans_text(String trans_text) {
		this.trans_text = trans_text;
	}

	public String getTrans_from() {
		return trans_from;
	}

	public void setTrans_from(String trans_from) {
		this.trans_from = trans_from;
	}
	
	@Override
	public String toString() {
		return "IdolTranslateResult{" +
				"trans_text='" + trans_text + '\'' +
				", trans_from='" + trans_from + '\'' +
				'}';
	}


	/**
	 * IdolTranslate passes this CREATOR to createTypedArray to rebuild each reply element.
	 */
	public static final Parcelable.Creator<IdolTranslateResult> CREATOR
			= new Parcelable.Creator<IdolTranslateResult>() {
		public IdolTranslateResult createFromParcel(Parcel in) {
			return new IdolTranslateResult(in);
		}

		public IdolTranslateResult[] newArray(int size) {
			return new IdolTranslateResult[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(trans_text);
		dest.writeString(trans_from);
	}

	/**
	 * Reads the strings in the order writeToParcel writes them; both are Strings, so a mismatch
	 * would swap the values without any error.
	 */
	protected IdolTranslateResult(Parcel in) {
		this.trans_text = in.readString();
		this.trans_from = in.readString();
	}

}
