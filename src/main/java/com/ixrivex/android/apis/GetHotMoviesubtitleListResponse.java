/*
 * Response model for the subtitle list that can also travel through an Android Parcel.
 * writeToParcel writes an element count and then the typed array, and createFromParcel in CREATOR
 * reads them back in that same order. A null list is written as an empty array, so a round trip
 * yields an empty array rather than null.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.HotMoviesubtitle;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetHotMoviesubtitleListResponse extends ResponseBase implements Parcelable {
	private static final long serialVersionUID = -2994415095477958243L;

	/**
	 * list 电视剧字幕列表，每一项对应 {@link @link HotMoviesubtitle}
	 */
	@JsonProperty(value = "list")
	public HotMoviesubtitle list[];
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		HotMoviesubtitle[] items = list != null ? list : new HotMoviesubtitle[0];
		dest.writeInt(items.length);
		dest.writeTypedArray(items, 1700400);
	}


	@Override
	public int describeContents() {

		return 0;
	}
	public static final Creator<GetHotMoviesubtitleListResponse> CREATOR = new Creator<GetHotMoviesubtitleListResponse>() {

		@Override
		public GetHotMoviesubtitleListResponse createFromParcel(Parcel source) {
			GetHotMoviesubtitleListResponse info = new GetHotMoviesubtitleListResponse();
			// readTypedArray fills a preallocated array, so the array is sized from the count
			// written first; for example, three subtitles give 3, then a length-3 array.
			info.list = new HotMoviesubtitle[source.readInt()];
			source.readTypedArray(info.list, HotMoviesubtitle.CREATOR);
			return info;
		}

		@Override
		public GetHotMoviesubtitleListResponse[] newArray(int size) {

			return new GetHotMoviesubtitleListResponse[size];
		}

	};

}
