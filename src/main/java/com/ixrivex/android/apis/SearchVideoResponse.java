/*
 * Holds a video search reply and lets it travel between Android components as a Parcelable. JSON
 * fills list, stars and allcount through the JsonCreator constructor. writeToParcel writes a
 * length and array for videos, then for stars, then allcount, and CREATOR reads them back in
 * exactly that order, so both sides must change together.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class SearchVideoResponse extends ResponseBase implements Parcelable {

	private static final long serialVersionUID = 1L;
	
	public StarPlanVideo[] list;
	
	public StarInfoListItem[] stars;
	
	public int allcount;
	
	/**
	 * The JSON layer calls this constructor with the list, stars and allcount values.
	 */
	@JsonCreator
	public SearchVideoResponse(
			@JsonProperty("list") StarPlanVideo[] list,
			@JsonProperty("stars") StarInfoListItem[] stars,
			@JsonProperty("allcount") int allcount) {
		this.list = list;
		this.stars = stars;
		this.allcount = allcount;
	}

	/**
	 * Used by CREATOR, which assigns the fields after construction.
	 */
	public SearchVideoResponse() {
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Null arrays are swapped for empty ones, so the written counts are 0 and the reader gets
		// non-null arrays back. For example, a null list with two stars writes 0, then 2 and both
		// stars.
		StarPlanVideo[] listOut = list != null ? list : new StarPlanVideo[0];
		StarInfoListItem[] starsOut = stars != null ? stars : new StarInfoListItem[0];
		// Each count comes before its array so createFromParcel can allocate that array before
		// readTypedArray fills it.
		dest.writeInt(listOut.length);
		dest.writeTypedArray(listOut, 17041817);
		dest.writeInt(starsOut.length);
		dest.writeTypedArray(starsOut, 17041818);
		dest.writeInt(allcount);
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<SearchVideoResponse> CREATOR = new Parcelable.Creator<SearchVideoResponse>() {
		 
		@Override
		public SearchVideoResponse createFromParcel(Parcel in) {
            
			SearchVideoResponse response = new SearchVideoResponse();
			// The array is sized from the count written first, because readTypedArray fills an
			// existing array.
			response.list = new StarPlanVideo[in.readInt()];
			in.readTypedArray(response.list, StarPlanVideo.CREATOR);
			// Stars are read after the videos, matching the write order.
			response.stars = new StarInfoListItem[in.readInt()];
			in.readTypedArray(response.stars, StarInfoListItem.CREATOR);
			response.allcount = in.readInt();
			return response;
        }

        @Override
        public SearchVideoResponse[] newArray(int size) {
            return new SearchVideoResponse[size];
        }
		
	};
}
