/*
 * Represents a translation as source text, its origin, an array of IdolTranslateResult replies and
 * a result string. JSON binding through the annotated constructor sets only the first three
 * fields, so trans_result is filled only by its setter or from a Parcel. writeToParcel and the
 * protected Parcel constructor handle the four fields in one fixed order, with the reply array
 * rebuilt through IdolTranslateResult.CREATOR.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

/**
 * 翻译bean
 */
public class IdolTranslate implements Parcelable {
	private String trans_text;
	private String trans_from;
	private IdolTranslateResult[] trans_reply;
	/**
	 * Not among the JSON constructor's keys, so it stays null after JSON binding unless
	 * setTrans_result is called.
	 */
	private String trans_result;

	public IdolTranslate() {
		super();
	}

	@JsonCreator
	public IdolTranslate(@JsonProperty("trans_text") String trans_text,
						 @JsonProperty("trans_from") String trans_from,
						 @JsonProperty("trans_reply") IdolTranslateResult[] trans_reply) {
		super();
		this.trans_text = trans_text;
		this.trans_from = trans_from;
		this.trans_reply = trans_reply;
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

	public IdolTranslateResult[] getTrans_reply() {
		return trans_reply;
	}

	public void setTrans_reply(IdolTranslateResult[] trans_reply) {
		this.trans_reply = trans_reply;
	}

	public String getTrans_result() {
		return trans_result;
	}

	public void setTrans_result(String trans_result) {
		this.trans_result = trans_result;
	}

	@Override
	public String toString() {
		// Arrays.toString prints each reply element and gives "null" when trans_reply is null.
		return "IdolTranslate{" +
				"trans_text='" + trans_text + '\'' +
				", trans_from='" + trans_from + '\'' +
				", trans_reply=" + Arrays.toString(trans_reply) +
				", trans_result='" + trans_result + '\'' +
				'}';
	}


	public static final Parcelable.Creator<IdolTranslate> CREATOR
			= new Parcelable.Creator<IdolTranslate>() {
		public IdolTranslate createFromParcel(Parcel in) {
			return new IdolTranslate(in);
		}

		public IdolTranslate[] newArray(int size) {
			return new IdolTranslate[size];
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
		// writeTypedArray writes -1 for a null array, which createTypedArray in the Parcel
		// constructor turns back into null, so null and empty replies stay distinct after a round
		// trip.
		dest.writeTypedArray(trans_reply, flags);
		dest.writeString(trans_result);
	}

	protected IdolTranslate(Parcel in) {
		this.trans_text = in.readString();
		this.trans_from = in.readString();
		this.trans_reply = in.createTypedArray(IdolTranslateResult.CREATOR);
		this.trans_result = in.readString();
	}

}
