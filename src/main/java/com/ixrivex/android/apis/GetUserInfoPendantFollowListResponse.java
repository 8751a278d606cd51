/*
 * Carries two arrays of pendant items, one under the features key and one under common, and can
 * pass them between components as a Parcelable. writeToParcel writes features and then common as
 * typed arrays. The Parcel constructor reads them back in that order using the item type's
 * CREATOR.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.GetUserInfoPendantFollowListItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

/**
 * 头像挂件集合
 */
public class GetUserInfoPendantFollowListResponse extends ResponseBase implements Parcelable {
	@JsonProperty("features")
	public GetUserInfoPendantFollowListItem[] features;//最新推荐
	@JsonProperty("common")
	public GetUserInfoPendantFollowListItem[] common;//普通展示


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeTypedArray records a null array as a length of -1, and createTypedArray turns that
		// back into null, so a missing list stays null rather than becoming empty.
		dest.writeTypedArray(this.features, flags);
		dest.writeTypedArray(this.common, flags);
	}

	/**
	 * Leaves both arrays null until they are assigned.
	 */
	public GetUserInfoPendantFollowListResponse() {
	}

	protected GetUserInfoPendantFollowListResponse(Parcel in) {
		// The reads must follow the write order, features first, or the two lists trade places.
		this.features = in.createTypedArray(GetUserInfoPendantFollowListItem.CREATOR);
		this.common = in.createTypedArray(GetUserInfoPendantFollowListItem.CREATOR);
	}

	public static final Parcelable.Creator<GetUserInfoPendantFollowListResponse> CREATOR = new Parcelable.Creator<GetUserInfoPendantFollowListResponse>() {
		@Override
		public GetUserInfoPendantFollowListResponse createFromParcel(Parcel source) {
			return new GetUserInfoPendantFollowListResponse(source);
		}

		@Override
		public GetUserInfoPendantFollowListResponse[] newArray(int size) {
			return new GetUserInfoPendantFollowListResponse[size];
		}
	};

	@Override
	public String toString() {
		// Arrays.toString prints null for a missing array, and prints each item through its own
		// toString.
		return "GetUserInfoPendantFollowListResponse{" +
				"features=" + Arrays.toString(features) +
				", common=" + Arrays.toString(common) +
				'}';
	}
}
