/*
 * Response wrapper holding the list of exclusive card index entries. The list is parcelled as a
 * typed list and rebuilt through IdolCardExclusiveIndex.CREATOR, so each entry uses that class's
 * own write and read order.
 */
package com.ixrivex.android.activity.main.idolcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

public class IdolCardExclusiveIndexResponse extends ResponseBase implements Parcelable{
	@SerializedName("list")
	public List<IdolCardExclusiveIndex> list;
	
	
	/**
	 * Stores the caller's list reference as given.
	 */
	public IdolCardExclusiveIndexResponse(List<IdolCardExclusiveIndex> list){
		this.list =  list ;
	}
	
	
	@Override
	public String toString() {
		return "IdolCardExclusiveIndexResponse{" +
				"list=" + list +
				'}';
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null list is parcelled as -1 and restored as null.
		dest.writeTypedList( list);
	}
	/**
	 * createTypedArrayList always returns a new ArrayList when the list was non-null.
	 */
	protected IdolCardExclusiveIndexResponse(Parcel in) {
		list = in.createTypedArrayList(IdolCardExclusiveIndex.CREATOR);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	public static final Parcelable.Creator<IdolCardExclusiveIndexResponse> CREATOR = new Parcelable.Creator<IdolCardExclusiveIndexResponse>() {
		public IdolCardExclusiveIndexResponse createFromParcel(Parcel source) {
			return new IdolCardExclusiveIndexResponse(source);
		}
		
		public IdolCardExclusiveIndexResponse[] newArray(int size) {
			return new IdolCardExclusiveIndexResponse[size];
		}
	};
}
