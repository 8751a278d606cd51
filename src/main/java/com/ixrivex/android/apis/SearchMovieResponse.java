/*
 * Holds a movie search reply and lets it travel between Android components as a Parcelable. The
 * JsonCreator constructor builds it from the list and allcount keys. writeToParcel writes the
 * array length, the movies, then allcount, and CREATOR reads them back in that same order.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class SearchMovieResponse extends ResponseBase implements Parcelable {
 
	private static final long serialVersionUID = 1L;
	
	public Movie[] list;
	
	public int allcount;
	
	/**
	 * The JSON layer calls this constructor with the list and allcount values as arguments.
	 */
	@JsonCreator
	public SearchMovieResponse(
			@JsonProperty("list") Movie[] list,
			@JsonProperty("allcount") int allcount) {
		this.list = list;
		this.allcount = allcount;
	}

	/**
	 * Needed by CREATOR, which fills the fields after construction.
	 */
	public SearchMovieResponse() {
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// list must not be null here, since its length is read. The count is read back first by
		// createFromParcel to size the array; for example, 3 movies write 3 and then the three
		// entries.
		dest.writeInt(list.length);
		dest.writeTypedArray(list, 17041814);
		dest.writeInt(allcount);
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Rebuilds the response from a Parcel, reading fields in the exact order writeToParcel wrote
	 * them.
	 */
	public static final Parcelable.Creator<SearchMovieResponse> CREATOR = new Parcelable.Creator<SearchMovieResponse>() {
		 
		@Override
		public SearchMovieResponse createFromParcel(Parcel in) {
            
			SearchMovieResponse response = new SearchMovieResponse();
			// readTypedArray fills an array that already exists, so it is allocated here from the
			// count written first.
			response.list = new Movie[in.readInt()];
			in.readTypedArray(response.list, Movie.CREATOR);
			response.allcount = in.readInt();
			return response;
        }

        @Override
        public SearchMovieResponse[] newArray(int size) {
            return new SearchMovieResponse[size];
        }
		
	};
	
}
