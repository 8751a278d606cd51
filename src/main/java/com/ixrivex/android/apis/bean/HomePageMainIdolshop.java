/*
 * Holds a JSON-parsed pair of shop objects, a TaobaoIdolshopseries and a TaobaoIdolshop, plus an
 * integer position and an itemType tag that is not part of the JSON, and parcels all four.
 * writeToParcel writes itemType, the two nested parcelables and the position in that order, and
 * CREATOR reads them back into a fresh instance in the same order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageMainIdolshop implements Parcelable{
    /**
     * The JSON constructor does not set this, so parsed objects keep TYPE_CONTENT (0) until
     * setItemType is called; it is still parcelled, as the first value.
     */
    private int itemType = TYPE_CONTENT;
    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_COUNT = 1;
    public TaobaoIdolshopseries idol_shop_series;
    public TaobaoIdolshop idol_shop;
    public int idolshop_position;

    public HomePageMainIdolshop() {
        super();
    }

    /**
     * idolshop_position is filled from the JSON key "location", not from a key of its own name.
     */
    @JsonCreator
    public HomePageMainIdolshop(@JsonProperty("idol_shop_series") TaobaoIdolshopseries idol_shop_series,
                                  @JsonProperty("idol_shop") TaobaoIdolshop idol_shop,
                                  @JsonProperty("location") int idolshop_position
                                  ) {
        super();
        this.idol_shop_series = idol_shop_series;
        this.idol_shop = idol_shop;
        this.idolshop_position = idolshop_position;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public TaobaoIdolshop getIdol_shop() {
        return idol_shop;
    }

    public void setIdol_shop(TaobaoIdolshop idol_shop) {
        this.idol_shop = idol_shop;
    }

    public TaobaoIdolshopseries getIdol_shop_series() {
        return idol_shop_series;
    }

    public void setIdol_shop_series(TaobaoIdolshopseries idol_shop_series) {
        this.idol_shop_series = idol_shop_series;
    }

    public int getIdolshop_position() {
        return idolshop_position;
    }

    public void setIdolshop_position(int idolshop_position) {
        this.idolshop_position = idolshop_position;
    }

    @Override
    public String toString() {
        return "HomePageMainIdolshop{" +
                "itemType=" + itemType +
                ", idol_shop_series=" + idol_shop_series +
                ", idol_shop=" + idol_shop +
                ", idolshop_position=" + idolshop_position +
                '}';
    }

    public static final Parcelable.Creator<HomePageMainIdolshop> CREATOR = new Parcelable.Creator<HomePageMainIdolshop>() {
        public HomePageMainIdolshop createFromParcel(Parcel pc) {
            HomePageMainIdolshop fi = new HomePageMainIdolshop();
            // Reads follow writeToParcel's order exactly: itemType, series, shop, position.
            fi.itemType = pc.readInt();
            fi.idol_shop_series = pc.readParcelable(TaobaoIdolshopseries.class.getClassLoader());
            fi.idol_shop = pc.readParcelable(TaobaoIdolshop.class.getClassLoader());
            fi.idolshop_position=pc.readInt();
            return fi;
        }

        @Override
        public HomePageMainIdolshop[] newArray(int size) {
            return new HomePageMainIdolshop[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);

        // Each nested object is written with its class name so readParcelable can find its
        // creator, and null references round-trip as null; the number is handed to the nested
        // writeToParcel as its flags.
        dest.writeParcelable(idol_shop_series, 18047440);
        dest.writeParcelable(idol_shop, 18047441);
        dest.writeInt(idolshop_position);

    }

}
