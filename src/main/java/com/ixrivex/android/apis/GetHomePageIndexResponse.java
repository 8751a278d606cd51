/*
 * Holds the two integer counters of a home page index reply. They are filled either by the JSON
 * creator constructor or by the setters, and the Parcelable support lets the object be passed
 * between Android components. writeToParcel and CREATOR must stay in step: both handle spread
 * first and unread_not_main second, so a new field has to go in the same position in both.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * get home page index Response
 */
public class GetHomePageIndexResponse extends ResponseBase implements Parcelable {

	/**
	 * Both counters default to 0, which is what an object built with the no-argument constructor
	 * reports until it is set.
	 */
	private int unread_not_main = 0;
	private int spread = 0;

	public final static int HOMEPAGE_INDEX_MIN = 6;
	public final static int HOMEPAGE_INDEX_MAX = 10;

	public GetHomePageIndexResponse() {
	}

	@JsonCreator
	public GetHomePageIndexResponse(@JsonProperty("unread_not_main") int unread_not_main,
			@JsonProperty("spread") int spread) {
		this.unread_not_main = unread_not_main;
		this.spread = spread;
	}

	public int getSpread() {
		return spread;
	}

	public void setSpread(int spread) {
		this.spread = spread;
	}

	public int getUnread_not_main() {
		return unread_not_main;
	}

	public void setUnread_not_main(int unread_not_main) {
		this.unread_not_main = unread_not_main;
	}

	@Override
	public String toString() {
		return "GetHomePageIndexResponse{" +
				"unread_not_main=" + unread_not_main +
				", spread=" + spread +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is spread then unread_not_main. createFromParcel reads the values back
		// in exactly this order, so swapping either side would quietly exchange the two values.
		dest.writeInt(this.spread);
		dest.writeInt(this.unread_not_main);
	}

	public static final Parcelable.Creator<GetHomePageIndexResponse> CREATOR = new Parcelable.Creator<GetHomePageIndexResponse>() {
		@Override
		public GetHomePageIndexResponse createFromParcel(Parcel source) {

			GetHomePageIndexResponse getHomePageIndexResponse = new GetHomePageIndexResponse();
			getHomePageIndexResponse.spread = source.readInt();
			getHomePageIndexResponse.unread_not_main = source.readInt();

			return getHomePageIndexResponse;
		}

		@Override
		public GetHomePageIndexResponse[] newArray(int size) {
			return new GetHomePageIndexResponse[size];
		}
	};
}
