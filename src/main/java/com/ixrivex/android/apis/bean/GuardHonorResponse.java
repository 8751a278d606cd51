/*
 * Carries a list of GuardRankItem entries, bound to the list key for Gson, and lets that list
 * travel through a Parcel. Only the list is parcelled. writeTypedList stores a count and then each
 * item, and the Parcel constructor rebuilds the list with GuardRankItem.CREATOR.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

public class GuardHonorResponse extends ResponseBase implements Parcelable {
    @SerializedName("list")
    public List<GuardRankItem> list;

    public GuardHonorResponse() {
    }

    public GuardHonorResponse(List<GuardRankItem> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "GuardHonorResponse{" +
                "list=" + list +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a count of -1, which createTypedArrayList turns back into null
        // rather than an empty list.
        dest.writeTypedList(this.list);
    }

    /**
     * Nothing besides the list is read back, so any other state is left at its default after a
     * parcel round trip.
     */
    protected GuardHonorResponse(Parcel in) {
        this.list = in.createTypedArrayList(GuardRankItem.CREATOR);
    }

    public static final Parcelable.Creator<GuardHonorResponse> CREATOR = new Parcelable.Creator<GuardHonorResponse>() {
        @Override
        public GuardHonorResponse createFromParcel(Parcel source) {
            return new GuardHonorResponse(source);
        }

        @Override
        public GuardHonorResponse[] newArray(int size) {
            return new GuardHonorResponse[size];
        }
    };
}
