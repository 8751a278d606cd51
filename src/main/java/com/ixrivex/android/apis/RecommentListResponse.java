/*
 * Holds a page of reply messages together with the total reply count, filled from JSON through
 * JsonProperty and passed between Android components as a Parcelable. The Parcel constructor reads
 * allcount and then the typed array, matching the order in which writeToParcel writes them.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class RecommentListResponse extends ResponseBase implements Parcelable {
	private static final long serialVersionUID = 170014;
	
	@JsonProperty("allcount")
	public int allcount;
	
	@JsonProperty("list")
	public RecommentMessage[] list;
	
	public int getAllcount() {
		return allcount;
	}

	public void setAllcount(int allcount) {
		this.allcount = allcount;
	}

	public RecommentMessage[] getList() {
		return list;
	}

	public void setList(RecommentMessage[] list) {
		this.list = list;
	}

	@Override
	public String toString() {
		// Arrays.toString renders a null list as null rather than throwing.
		return "RecommentListResponse{" +
				"allcount=" + allcount +
				", list=" + Arrays.toString(list) +
				'}';
	}

	public RecommentListResponse() {
	}

	protected RecommentListResponse(Parcel in) {
		this.allcount = in.readInt();
		// createTypedArray rebuilds each element with RecommentMessage.CREATOR, so
		// RecommentMessage has to stay Parcelable.
		this.list = in.createTypedArray(RecommentMessage.CREATOR);
	}

	public static final Creator<RecommentListResponse> CREATOR = new Creator<RecommentListResponse>() {
		@Override
		public RecommentListResponse createFromParcel(Parcel source) {
			return new RecommentListResponse(source);
		}

		@Override
		public RecommentListResponse[] newArray(int size) {
			return new RecommentListResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(allcount);
		// The flags received here are forwarded to each element's writeToParcel.
		dest.writeTypedArray(list, flags);
	}
}
