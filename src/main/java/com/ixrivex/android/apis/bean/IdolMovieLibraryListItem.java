/*
 * Describes one row of the home library list: either a titled group of movies with logo, type,
 * area and total count, or an ad row carrying an AdIdol. The JSON constructor fills the content
 * fields. itemType is not in the JSON; it selects the row kind and starts at the AD value. The
 * Parcelable code writes the movie array, counts, text fields and ad in a fixed order, and CREATOR
 * reads them back in exactly that order, so both sides must change together.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/*
 * 主页面的收藏列表和分类列表
 */
public class IdolMovieLibraryListItem  implements  Parcelable{

    /**
     * Defaults to IDOL_MOVIE_LIBRARY_TYPE_AD (2), so a row built by either constructor counts as
     * an ad row until setItemType changes it.
     */
    private int itemType = IDOL_MOVIE_LIBRARY_TYPE_AD;

    public static final int IDOL_MOVIE_LIBRARY_TYPE_MY_ATTENTION = 0x00;
    public static final int IDOL_MOVIE_LIBRARY_TYPE_HOT_MOVIES = 0x01;
    public static final int IDOL_MOVIE_LIBRARY_TYPE_AD = 0x02;
    public static final int IDOL_MOVIE_LIBRARY_TYPE_AD_MULTI = 0x03;
    public static final int IDOL_MOVIE_LIBRARY_TYPE_AD_BANNER = 0x04;

    public static final int IDOL_MOVIE_LIBRAR_TYPE_AD_LENGTH_MIN = 0x00;
    public static final int IDOL_MOVIE_LIBRAR_TYPE_AD_LENGTH_MAX = 0x01;

    /**
     * Number of row kinds in the set above, whose values run from 0 through 4, one less than this
     * count.
     */
    public static final int TYPE_COUNT = 0x05;

    /**
     * This second set reuses the values 0 to 3, so the meaning of a stored itemType depends on
     * which set the list using it follows; for example, 0x02 is AD above but ITEM here.
     */
    public static final int IDOL_MOVIE_LIBRARY_NEW_MAIN_HOME_TYPE_LUNBOTU = 0x00;
    public static final int IDOL_MOVIE_LIBRARY_NEW_MAIN_HOME_TYPE_FOLLOWED = 0x01;
    public static final int IDOL_MOVIE_LIBRARY_NEW_MAIN_HOME_TYPE_ITEM = 0x02;
    public static final int IDOL_MOVIE_LIBRARY_NEW_MAIN_HOME_TYPE_AD = 0x03;

    /**
     * 首页轮播 + 关注 + 分类 + 广告 4
     */
    public static final int TYPE_NEW_COUNT = 0x04;

    private String title;
    private String logo;
    private int type;
    private String area;
    public Movie[] list;
    public int allcount;

    private AdIdol adIdol;

    public IdolMovieLibraryListItem() {
    }


    public AdIdol getAdIdol() {
        return adIdol;
    }

    public void setAdIdol(AdIdol adIdol) {
        this.adIdol = adIdol;
    }

    @JsonCreator
    public IdolMovieLibraryListItem(
            @JsonProperty("title") String title,
            @JsonProperty("logo") String logo,
            @JsonProperty("type") int type,
            @JsonProperty("area") String area,
            @JsonProperty("list") Movie[] list,
            @JsonProperty("allcount") int allcount
    ) {
        this.title = title;
        this.logo = logo;
        this.type = type;
        this.area = area;
        this.list = list;
        this.allcount = allcount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Movie[] getList() {
        return list;
    }

    public void setList(Movie[] list) {
        this.list = list;
    }

    public int getAllcount() {
        return allcount;
    }

    public void setAllcount(int allcount) {
        this.allcount = allcount;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    //---------------------------Parcelable start-----------------------------------
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writing list.length ahead of writeTypedArray lets createFromParcel size the Movie array
        // before filling it; readTypedArray checks that size against the count writeTypedArray
        // recorded.
        out.writeInt(list.length);
        out.writeTypedArray(list, 18047416);
        out.writeInt(allcount);
        out.writeInt(itemType);

        out.writeString(title);
        out.writeString(logo);
        out.writeInt(type);
        out.writeString(area);
        // itemType is written a second time here, and CREATOR reads it twice at the matching
        // positions, so the second read sets the final value; removing either write without its
        // read would shift every later field.
        out.writeInt(itemType);
        out.writeParcelable(adIdol,174104);
    }

    public static final Parcelable.Creator<IdolMovieLibraryListItem> CREATOR = new Parcelable.Creator<IdolMovieLibraryListItem>() {

        @Override
        public IdolMovieLibraryListItem createFromParcel(Parcel in) {
            IdolMovieLibraryListItem obj = new IdolMovieLibraryListItem();
            int len = 0;
            len = in.readInt();
            obj.list = new Movie[len];
            in.readTypedArray(obj.list, Movie.CREATOR);
            obj.allcount = in.readInt();
            obj.itemType = in.readInt();

            obj.title = in.readString();
            obj.logo =in.readString();
            obj.type =in.readInt();
            obj.area =in.readString();
            obj.itemType =in.readInt();
            // readParcelable needs a class loader that can find AdIdol; a null ad written by
            // writeParcelable comes back as null.
            obj.adIdol = (AdIdol)in.readParcelable(AdIdol.class.getClassLoader());
            return obj;
        }

        @Override
        public IdolMovieLibraryListItem[] newArray(int size) {
            return new IdolMovieLibraryListItem[size];
        }
    };
    //---------------------------Parcelable end---------------------------------------

}
