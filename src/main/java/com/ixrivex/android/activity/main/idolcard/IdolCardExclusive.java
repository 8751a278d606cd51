/*
 * Wraps a list of exclusive idol cards from a response and makes the list Parcelable.
 * writeToParcel writes the list with writeTypedList, and the Parcel constructor rebuilds it with
 * createTypedArrayList and IdolCard.CREATOR, so each element goes through IdolCard's own parcel
 * code.
 */
package com.ixrivex.android.activity.main.idolcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

public class IdolCardExclusive extends ResponseBase implements Parcelable{
	@SerializedName("list")
	public List<IdolCard> list;
	
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null list is written as a length of -1 and comes back as null, not as an empty list.
		dest.writeTypedList(list);
	}
	 public IdolCardExclusive(List<IdolCard> list) {
		this.list = list;
	}
	 
	protected IdolCardExclusive(Parcel in) {
		list = in.createTypedArrayList(IdolCard.CREATOR);
	}
	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<IdolCardExclusive> CREATOR
			= new Parcelable.Creator<IdolCardExclusive>() {
		public IdolCardExclusive createFromParcel(Parcel in) {
			return new IdolCardExclusive(in);
		}
		
		public IdolCardExclusive[] newArray(int size) {
			return new IdolCardExclusive[size];
		}
	};

}
