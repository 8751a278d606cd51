/*
 * Carries a JSON response holding a list of StarLunbotuItemNew entries plus a total count, and
 * parcels both. writeToParcel writes the list with writeTypedArray and then the count; CREATOR
 * hands the parcel to the protected constructor, which reads them back in the same order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.io.Serializable;
import java.util.Arrays;

public class HomePageMainNotification extends ResponseBase implements Parcelable,Serializable {

    /**
     * May be null: writeTypedArray writes -1 for a null array, and createTypedArray turns that
     * back into null.
     */
    public StarLunbotuItemNew[] list;
    private int allcount;

    public HomePageMainNotification() {
        super();
    }

    @JsonCreator
    public HomePageMainNotification(@JsonProperty("list") StarLunbotuItemNew[] list, @JsonProperty("allcount") int allcount) {
        super();
        this.list = list;
        this.allcount = allcount;
    }

    public int getAllcount() {
        return allcount;
    }

    public void setAllcount(int allcount) {
        this.allcount = allcount;
    }

    public StarLunbotuItemNew[] getList() {
        return list;
    }

    public void setList(StarLunbotuItemNew[] list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "HomePageMainNotification{" +
                "list=" + Arrays.toString(list) +
                ", allcount=" + allcount +
                '}';
    }

    public static final Parcelable.Creator<HomePageMainNotification> CREATOR = new Parcelable.Creator<HomePageMainNotification>() {
        public HomePageMainNotification createFromParcel(Parcel pc) {
            return new HomePageMainNotification(pc);
        }

        @Override
        public HomePageMainNotification[] newArray(int size) {
            return new HomePageMainNotification[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the caller's flags through to each element's writeToParcel; writeTypedArray
        // writes the array length itself, with no separate count.
        dest.writeTypedArray(list, flags);
        dest.writeInt(allcount);
    }
    protected HomePageMainNotification(Parcel in) {
        // createTypedArray reads that length, allocates the array and fills it through
        // StarLunbotuItemNew.CREATOR, so it must pair with writeTypedArray.
        list = in.createTypedArray(StarLunbotuItemNew.CREATOR);
        allcount = in.readInt();
    }
}
