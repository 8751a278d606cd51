/*
 * Holds the reply to posting a weibo online comment: an ok string and an int error code, read from
 * JSON or from a Parcel. Unlike the other replies here it does not extend ResponseBase and has no
 * serialVersionUID, so it only implements Parcelable.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarWeiboOnlineCommentPostResponse implements Parcelable {

	/**
	 * 正常返回码
	 */
	public static final String RESPONSE_CODE_NORMAL = "1";

	/**
	 * 正常返回码
	 */
	private String ok;
	
	/**
	 * Stays 0 when built through the no-arg constructor. Otherwise it holds whatever error_code
	 * value the JSON supplied.
	 */
	private int error_code;

	/**
	 * 正常返回码
	 */
	public String getOk() {
		return ok;
	}

	/**
	 * 正常返回码
	 */
	public void setOk(String ok) {
		this.ok = ok;
	}

	/**
	 * 错误编码
	 */
	public int getError_code() {
		return error_code;
	}

	/**
	 * 错误编码
	 */
	public void setError_code(int error_code) {
		this.error_code = error_code;
	}

	public StarWeiboOnlineCommentPostResponse() {

	}

	@JsonCreator
	public StarWeiboOnlineCommentPostResponse(@JsonProperty("ok") String ok, @JsonProperty("error_code") int error_code) {
		super();
		this.ok = ok;
		this.error_code = error_code;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// ok is written before error_code, and CREATOR reads a string and then an int in that same
		// order. Swapping either side would read the string's bytes as the int.
		dest.writeString(ok);
		dest.writeInt(error_code);
	}

	public static final Parcelable.Creator<StarWeiboOnlineCommentPostResponse> CREATOR = new Parcelable.Creator<StarWeiboOnlineCommentPostResponse>() {
		@Override
		public StarWeiboOnlineCommentPostResponse createFromParcel(Parcel in) {
			StarWeiboOnlineCommentPostResponse r = new StarWeiboOnlineCommentPostResponse();
			r.ok = in.readString();
			r.error_code = in.readInt();
			return r;
		}

		@Override
		public StarWeiboOnlineCommentPostResponse[] newArray(int size) {
			return new StarWeiboOnlineCommentPostResponse[size];
		}
	};

}
