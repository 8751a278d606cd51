/*
 * Wraps the single comment that a comment response returns. It is filled by the JSON constructor
 * and is Parcelable by handing the comment to BaseComment's own parcel code.
 */
package com.ixrivex.android.activity.main.comments.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class BaseCommentResponse extends ResponseBase implements Parcelable{

	
	public BaseComment comment;



	/**
	 * Built by the JSON layer from the response's comment field.
	 */
	@JsonCreator
	public BaseCommentResponse(@JsonProperty("comment") BaseComment comment){
		this.comment = comment;
	}

	@Override
	public String toString() {
		return "BaseCommentResponse{" +
				"comment=" + comment +
				'}';
	}

	/**
	 * Leaves comment null; writeParcelable and readParcelable carry that null through a parcel.
	 */
	public BaseCommentResponse() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeParcelable records the comment's class before its data, which is why the reader
		// needs BaseComment's class loader.
		dest.writeParcelable(this.comment, flags);
	}

	protected BaseCommentResponse(Parcel in) {
		this.comment = in.readParcelable(BaseComment.class.getClassLoader());
	}

	public static final Creator<BaseCommentResponse> CREATOR = new Creator<BaseCommentResponse>() {
		@Override
		public BaseCommentResponse createFromParcel(Parcel source) {
			return new BaseCommentResponse(source);
		}

		@Override
		public BaseCommentResponse[] newArray(int size) {
			return new BaseCommentResponse[size];
		}
	};
}
