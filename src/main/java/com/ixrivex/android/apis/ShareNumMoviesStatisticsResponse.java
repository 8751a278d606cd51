/*
 * Holds the reply to a share-count statistics call as a single ok string. The JSON layer can fill
 * it through the annotated constructor, and Android's Parcel machinery can fill it through
 * CREATOR. writeToParcel and CREATOR work as a pair: the one string written is the one string read
 * back, so a new field must be written and read in the same position in both.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class ShareNumMoviesStatisticsResponse extends ResponseBase implements Parcelable {

	private static final long serialVersionUID = 17747L;

	/**
	 * 1是数据正常，返回正常数据
	 */
	public static final String RESPONSE_CODE_NORMAL = "1";

	// {"ok":1}
	private String ok;

	public ShareNumMoviesStatisticsResponse() {
		super();
	}


	@JsonCreator
	public ShareNumMoviesStatisticsResponse(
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
	 * Rebuilds through the no-argument constructor and restores only ok, because that is the only
	 * value writeToParcel puts into the parcel.
	 */
	public static final Parcelable.Creator<ShareNumMoviesStatisticsResponse> CREATOR = new Parcelable.Creator<ShareNumMoviesStatisticsResponse>() {

		@Override
		public ShareNumMoviesStatisticsResponse createFromParcel(Parcel source) {
			ShareNumMoviesStatisticsResponse shareNumStatisticsResponse = new ShareNumMoviesStatisticsResponse();
			shareNumStatisticsResponse.ok = source.readString();
			return shareNumStatisticsResponse;
		}

		@Override
		public ShareNumMoviesStatisticsResponse[] newArray(int size) {
			return new ShareNumMoviesStatisticsResponse[size];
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
