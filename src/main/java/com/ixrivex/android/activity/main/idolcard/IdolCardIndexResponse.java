/*
 * Response wrapper for the card index entries, with an empty constructor for Gson or callers and a
 * list constructor. It parcels the list through writeTypedList, and IdolCardIndex.CREATOR rebuilds
 * each entry.
 */
package com.ixrivex.android.activity.main.idolcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

public class IdolCardIndexResponse extends ResponseBase implements Parcelable{
	@SerializedName("list")
	public List<IdolCardIndex> list;
	
	
	/**
	 * Leaves list null until Gson or a caller assigns it.
	 */
	public IdolCardIndexResponse(){
		
	}
	
	public IdolCardIndexResponse(List<IdolCardIndex> list){
		this.list =  list ;
	}
	
	
	@Override
	public String toString() {
		return "IdolCardIndexResponse{" +
				"list=" + list +
				'}';
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null list survives the round trip as null, not as an empty list.
		dest.writeTypedList( list);
	}
	protected IdolCardIndexResponse(Parcel in) {
		list = in.createTypedArrayList(IdolCardIndex.CREATOR);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	public static final Parcelable.Creator<IdolCardIndexResponse> CREATOR = new Parcelable.Creator<IdolCardIndexResponse>() {
		public IdolCardIndexResponse createFromParcel(Parcel source) {
			return new IdolCardIndexResponse(source);
		}
		
		public IdolCardIndexResponse[] newArray(int size) {
			return new IdolCardIndexResponse[size];
		}
	};
	
}
