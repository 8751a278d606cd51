/*
 * Holds the ok string returned for ShareNumStatisticsRequest. It can be filled by the JSON layer
 * through the annotated constructor or rebuilt from a Parcel through CREATOR. writeToParcel and
 * createFromParcel move exactly one string, so any added field needs a matching write and read in
 * the same order.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class ShareNumStatisticsResponse extends ResponseBase implements Parcelable {

	private static final long serialVersionUID = 17747L;

	/**
	 * 1是数据正常，返回正常数据
	 */
	public static final String RESPONSE_CODE_NORMAL = "1";

	// {"ok":1}
	private String ok;

	public ShareNumStatisticsResponse() {
		super();
	}


	@JsonCreator
	public ShareNumStatisticsResponse(
			@JsonProperty("ok") String ok) {
		this.ok = ok;
	}

	public String getOk() {
		return ok;
	}

	public void setOk(String ok) {
		this.ok = ok;
	}

	/**
	 * Rebuilds through the no-argument constructor and fills ok from the single string written by
	 * writeToParcel.
	 */
	public static final Parcelable.Creator<ShareNumStatisticsResponse> CREATOR = new Parcelable.Creator<ShareNumStatisticsResponse>() {

		@Override
		public ShareNumStatisticsResponse createFromParcel(Parcel source) {
			ShareNumStatisticsResponse shareNumStatisticsResponse = new ShareNumStatisticsResponse();
			shareNumStatisticsResponse.ok = source.readString();
			return shareNumStatisticsResponse;
		}

		@Override
		public ShareNumStatisticsResponse[] newArray(int size) {
			return new ShareNumStatisticsResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ok);
	}

}
