/*
 * Holds one shop-series entry and passes it between Android components as a Parcelable. The
 * annotated constructor fills the six data fields from JSON. itemType is not a JSON key, so it
 * keeps its TYPE_CONTENT default until it is set or read from a parcel. writeToParcel and
 * CREATOR.createFromParcel must list the fields in the same order, itemType first, because a
 * Parcel is read back by position and not by name.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class TaobaoIdolshopseries implements Parcelable{
    
    /**
     * These are the values for itemType; TYPE_COUNT is 1, which matches the one type constant
     * defined besides itself.
     */
    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_COUNT = 1;

    /**
     * Neither constructor sets this field, so it stays TYPE_CONTENT until setItemType or a parcel
     * read changes it.
     */
    private int itemType = TYPE_CONTENT;


    public String _id;
    public String adv_id;
    public String url;
    public String pic_url;
    private String title;
    private String description;

    public TaobaoIdolshopseries() {
    }

    /**
     * Three JSON keys differ from the field names: web_url fills url, img_url fills pic_url and
     * text fills description, while _id, adv_id and title map to fields of the same name.
     */
    @JsonCreator
    public TaobaoIdolshopseries(@JsonProperty("_id")
                                String _id,
                                @JsonProperty("adv_id")
                                String adv_id,
                                @JsonProperty("web_url")
                                String url,
                                @JsonProperty("img_url")
                                String pic_url,
                                @JsonProperty("title")
                                String title,
                                @JsonProperty("text")
                                String description) {

        this._id = _id;
        this.adv_id = adv_id;
        this.url = url;
        this.pic_url = pic_url;
        this.title = title;
        this.description = description;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getAdv_id() {
        return adv_id;
    }

    public void setAdv_id(String adv_id) {
        this.adv_id = adv_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "TaobaoIdolshopseries{" +
                "itemType=" + itemType +
                ", _id='" + _id + '\'' +
                ", adv_id='" + adv_id + '\'' +
                ", url='" + url + '\'' +
                ", pic_url='" + pic_url + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This order is the contract with createFromParcel: one int for itemType, then six strings
        // in field order; a null string is written as such and reads back as null.
        dest.writeInt(this.itemType);
        dest.writeString(this._id);
        dest.writeString(this.adv_id);
        dest.writeString(this.url);
        dest.writeString(this.pic_url);
        dest.writeString(this.title);
        dest.writeString(this.description);
    }
    public static final Parcelable.Creator<TaobaoIdolshopseries> CREATOR = new Parcelable.Creator<TaobaoIdolshopseries>() {
        public TaobaoIdolshopseries createFromParcel(Parcel in) {
            // Starts from the no-arg constructor and then overwrites every field, so the
            // TYPE_CONTENT default is replaced by whatever itemType was written.
            TaobaoIdolshopseries taobao =	new TaobaoIdolshopseries();
            taobao.itemType = in.readInt();
            taobao._id = in.readString();
            taobao.adv_id = in.readString();
            taobao.url = in.readString();
            taobao.pic_url = in.readString();
            taobao.title = in.readString();
            taobao.description = in.readString();
            return taobao;
        }

        // Returns an array of the requested size whose slots all start null.
        public TaobaoIdolshopseries[] newArray(int size) {
            return new TaobaoIdolshopseries[size];
        }
    };
}
