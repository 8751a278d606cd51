/*
 * Holds the list of home-page carousel items and a total count, filled from JSON through the
 * annotated constructor and passed across Android components as a Parcelable. writeToParcel writes
 * the array length, then the items, then allcount. CREATOR reads them back in that same order and
 * uses the length to size the array that readTypedArray fills. Any added field must be written and
 * read at the same position on both sides.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

/*
 * 主页面的轮播图的数组
 */
public class IdolMovieLibraryHomeLunbotu extends ResponseBase implements Parcelable {

    private static final long serialVersionUID = 2149878410959797041L;

    public HomePageMainFeedVideolunbotuItem[] list;

    public int allcount;

    public IdolMovieLibraryHomeLunbotu() {
    }

    @JsonCreator
    public IdolMovieLibraryHomeLunbotu(@JsonProperty("list") HomePageMainFeedVideolunbotuItem[] list,
                                       @JsonProperty("allcount") int allcount) {
        this.list = list;
        this.allcount = allcount;
    }

    public HomePageMainFeedVideolunbotuItem[] getList() {
        return list;
    }

    public void setList(HomePageMainFeedVideolunbotuItem[] list) {
        this.list = list;
    }

    public int getAllcount() {
        return allcount;
    }

    public void setAllcount(int allcount) {
        this.allcount = allcount;
    }

    @Override
    public String toString() {
        return "IdolMovieLibraryHomeLunbotu{" +
                "list=" + Arrays.toString(list) +
                ", allcount=" + allcount +
                '}';
    }

    //---------------------------Parcelable start-----------------------------------
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The length is written ahead of the typed array so the reader can allocate a matching
        // array; readTypedArray compares its destination's length with the count writeTypedArray
        // stores and fails on a mismatch.
        out.writeInt(list.length);
        out.writeTypedArray(list, 18047410);
        out.writeInt(allcount);
    }

    public static final Parcelable.Creator<IdolMovieLibraryHomeLunbotu> CREATOR = new Parcelable.Creator<IdolMovieLibraryHomeLunbotu>() {

        @Override
        public IdolMovieLibraryHomeLunbotu createFromParcel(Parcel in) {
            IdolMovieLibraryHomeLunbotu obj = new IdolMovieLibraryHomeLunbotu();
            int len = 0;
            len = in.readInt();
            // Sized from the count read just before: for example, 3 written items give a 3-slot
            // array, which readTypedArray then fills with items built by the item type's CREATOR.
            obj.list = new HomePageMainFeedVideolunbotuItem[len];
            in.readTypedArray(obj.list, HomePageMainFeedVideolunbotuItem.CREATOR);
            obj.allcount = in.readInt();
            return obj;
        }

        @Override
        public IdolMovieLibraryHomeLunbotu[] newArray(int size) {
            return new IdolMovieLibraryHomeLunbotu[size];
        }
    };
    //---------------------------Parcelable end---------------------------------------

}
