/*
 * Has the same fields as HomePageMainNotification, a StarLunbotuItemNew list and a count, but a
 * different parcel layout: an explicit element count, then the typed array, then allcount. CREATOR
 * reads that count, allocates the list and fills it, so parcels from the two classes are not
 * interchangeable.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class HomePageMainTop extends ResponseBase implements Parcelable {

    /**
     * Must be non-null when parcelling, because writeToParcel reads list.length.
     */
    public StarLunbotuItemNew[] list;
    private int allcount;

    public HomePageMainTop() {
        super();
    }

    @JsonCreator
    public HomePageMainTop(@JsonProperty("list") StarLunbotuItemNew[] list, @JsonProperty("allcount") int allcount) {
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
        return "HomePageMainTop{" +
                "list=" + Arrays.toString(list) +
                ", allcount=" + allcount +
                '}';
    }

    public static final Parcelable.Creator<HomePageMainTop> CREATOR = new Parcelable.Creator<HomePageMainTop>() {
        public HomePageMainTop createFromParcel(Parcel pc) {
            HomePageMainTop si = new HomePageMainTop();
            // For two items the parcel holds 2, then writeTypedArray's own 2 and the entries. This
            // count sizes the array, and readTypedArray then requires its embedded length to equal
            // it.
            int list_size=pc.readInt();
            si.list = new StarLunbotuItemNew[list_size];
            pc.readTypedArray(si.list, StarLunbotuItemNew.CREATOR);
            si.allcount = pc.readInt();
            return si;
        }

        @Override
        public HomePageMainTop[] newArray(int size) {
            return new HomePageMainTop[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int list_size=list.length;
        dest.writeInt(list_size);
        // The number is handed to each element's writeToParcel as its flags.
        dest.writeTypedArray(list, 18047418);
        dest.writeInt(allcount);
    }
}
