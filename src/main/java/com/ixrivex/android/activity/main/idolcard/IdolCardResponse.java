/*
 * Response wrapper holding a list of idol cards, so a whole card list can be read by Gson and
 * passed on as a Parcelable. The list is written with writeTypedList and rebuilt with
 * createTypedArrayList using IdolCard.CREATOR, so each card keeps its field order, including
 * status.
 */
package com.ixrivex.android.activity.main.idolcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

public class IdolCardResponse extends ResponseBase  implements Parcelable{
    @SerializedName("list")
    public List<IdolCard> list;
    
    
    /**
     * Leaves list null; Gson or the caller must set it before use.
     */
    public IdolCardResponse(){
    
    }
    
    public IdolCardResponse(List<IdolCard> list){
        this.list =  list ;
    }
    
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as length -1 and read back as null.
        dest.writeTypedList( list);
    }
    /**
     * Rebuilds each card through IdolCard's Parcel constructor in its stored order.
     */
    protected IdolCardResponse(Parcel in) {
        list = in.createTypedArrayList(IdolCard.CREATOR);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    public static final Parcelable.Creator<IdolCardResponse> CREATOR = new Parcelable.Creator<IdolCardResponse>() {
        public IdolCardResponse createFromParcel(Parcel source) {
            return new IdolCardResponse(source);
        }
        
        public IdolCardResponse[] newArray(int size) {
            return new IdolCardResponse[size];
        }
    };
   
    @Override
    public String toString() {
        return "IdolCardResponse{" +
                "list=" + list +
                '}';
    }
}
