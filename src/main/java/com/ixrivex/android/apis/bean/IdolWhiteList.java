/*
 * Holds two arrays of star IDs, an allow list and a block list, plus an integer force value, as a
 * response object that can be built from JSON and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the three fields in the same order
 * (white list, black list, force), and that order must stay aligned on both sides.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class IdolWhiteList extends ResponseBase implements Parcelable {

	private static final long serialVersionUID = 1L;
	private String[] white_list;//白名单明星ID
	private String[] black_list;//黑名单明星ID
	private int force;

	public IdolWhiteList(){

	}

	/**
	 * Used for JSON binding: each parameter is tagged with the key it comes from, and the arrays
	 * are stored by reference, not copied.
	 */
	@JsonCreator
	public IdolWhiteList(@JsonProperty(value = "white_list") String[] white_list,
						 @JsonProperty(value = "black_list") String[] black_list,
						 @JsonProperty(value = "force") int force) {
		this.white_list = white_list;
		this.black_list = black_list;
		this.force = force;
	}

	public String[] getWhite_list() {
		return white_list;
	}

	public void setWhite_list(String[] white_list) {
		this.white_list = white_list;
	}

	public String[] getBlack_list() {
		return black_list;
	}

	public void setBlack_list(String[] black_list) {
		this.black_list = black_list;
	}

	public int getForce() {
		return force;
	}

	public void setForce(int force) {
		this.force = force;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null array is written as a length of -1 and comes back as null from createStringArray,
		// so null survives the round trip.
		dest.writeStringArray(this.white_list);
		dest.writeStringArray(this.black_list);
		dest.writeInt(this.force);
	}

	protected IdolWhiteList(Parcel in) {
		this.white_list = in.createStringArray();
		this.black_list = in.createStringArray();
		this.force = in.readInt();
	}

	public static final Creator<IdolWhiteList> CREATOR = new Creator<IdolWhiteList>() {
		@Override
		public IdolWhiteList createFromParcel(Parcel source) {
			return new IdolWhiteList(source);
		}

		@Override
		public IdolWhiteList[] newArray(int size) {
			return new IdolWhiteList[size];
		}
	};

	@Override
	public String toString() {
		return "IdolWhiteList{" +
				"white_list=" + Arrays.toString(white_list) +
				", black_list=" + Arrays.toString(black_list) +
				", force=" + force +
				'}';
	}
}
