/*
 * Holds one news or ad entry from JSON: its _id, adv_id, title, image URL and web URL. It also has
 * two local fields, itemType and feedLogstate, that the JSON constructor does not set. itemType
 * has one kind, ITEM_MAIN_TYPE, and TYPE_COUNT is 1. writeToParcel writes itemType, the five
 * strings and feedLogstate, and CREATOR reads them in that same order, so the local fields survive
 * parcelling even though they are not part of the JSON.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolNewsPlanItem implements Parcelable {
    public static final int ITEM_MAIN_TYPE = 0x00;
    /**
     * A type_news count.
     */
    public static final int TYPE_COUNT = 1;
    private int itemType = ITEM_MAIN_TYPE;
    /**
     * Starts at 0 and changes only through setFeedLogstate or when unparcelled; neither
     * constructor takes it.
     */
    private int feedLogstate = 0;

    private String _id;
    private String adv_id;
    private String title;

    private String img_url;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    private String web_url;
    public IdolNewsPlanItem() {
    }

    /**
     * Only the five content fields come from JSON; itemType keeps ITEM_MAIN_TYPE and feedLogstate
     * keeps 0 from their initializers.
     */
    @JsonCreator
    public IdolNewsPlanItem(
            @JsonProperty("_id") String _id, @JsonProperty("adv_id") String adv_id, @JsonProperty("title") String title
            , @JsonProperty("img_url") String img_url
            , @JsonProperty("web_url") String web_url
    ) {
        this._id = _id;
        this.adv_id = adv_id;
        this.title = title;
        this.img_url = img_url;
        this.web_url = web_url;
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


    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public int getFeedLogstate() {
        return feedLogstate;
    }

    public void setFeedLogstate(int feedLogstate) {
        this.feedLogstate = feedLogstate;
    }

    @Override
    public String toString() {
        return "IdolNewsPlanItem{" +
                "itemType=" + itemType +
                ", _id='" + _id + '\'' +
                ", adv_id='" + adv_id + '\'' +
                ", title='" + title + '\'' +
                ", img_url='" + img_url + '\'' +
                ", web_url='" + web_url + '\'' +
                ", feedLogstate=" + feedLogstate +
                '}';
    }

    //---------------------------PARCELABLE START---------------------------------------
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order here is the wire format: itemType, _id, adv_id, title, img_url, web_url,
        // feedLogstate. createFromParcel reads the same sequence, so reordering one side alone
        // would put values into the wrong fields.
        out.writeInt(itemType);
        out.writeString(_id);
        out.writeString(adv_id);
        out.writeString(title);
        out.writeString(img_url);
        out.writeString(web_url);
        out.writeInt(feedLogstate);
    }

    public static final Parcelable.Creator<IdolNewsPlanItem> CREATOR = new Parcelable.Creator<IdolNewsPlanItem>() {

        @Override
        public IdolNewsPlanItem createFromParcel(Parcel in) {
            // Built with the no-argument constructor, then every field is overwritten from the
            // parcel, so the sender's values replace the initializer defaults.
            IdolNewsPlanItem obj = new IdolNewsPlanItem();
            obj.itemType =in .readInt();
            obj._id = in.readString();
            obj.adv_id = in.readString();
            obj.title = in.readString();
            obj.img_url = in.readString();
            obj.web_url = in.readString();
            obj.feedLogstate = in.readInt();
            return obj;
        }

        @Override
        public IdolNewsPlanItem[] newArray(int size) {
            return new IdolNewsPlanItem[size];
        }
    };
    //-----------------------------------PARCELABLE END---------------------------------------
}
