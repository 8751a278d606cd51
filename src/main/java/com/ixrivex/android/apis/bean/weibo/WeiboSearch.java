/*
 * Holds one record of twelve fields: a nested action log, a type code and its name, description
 * texts, several URL strings, an item id, a picture string, a rank and a subtext. It is filled by
 * the JSON-annotated constructor or rebuilt from a Parcel, and afterwards only plain getters and
 * setters touch its fields. writeToParcel writes the nested action log first, then nine strings
 * and two ints in declaration order, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in that exact order.
 */
package com.ixrivex.android.apis.bean.weibo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class WeiboSearch implements Parcelable {

    /**
     * Nested Parcelable written with writeParcelable, so a null value survives a round trip as
     * null.
     */
    private WeiboActionLog action_log;
    private int card_type;
    private String card_type_name;
    private String desc;
    private String desc_extr;
    private String profile_url;
    private String itemid;
    private String openurl;
    private String pic;
    private String weibo_url;
    private int rank;
    private String sub_text;



    /**
     * Leaves every reference field null and card_type and rank at 0, so an object built here
     * carries no data until its setters are called.
     */
    public WeiboSearch() {
    }

    /**
     * Binds each parameter to the JSON key in its JsonProperty annotation and stores it as given;
     * nothing is validated or copied, so action_log is the same object the caller passed.
     */
    @JsonCreator
    public WeiboSearch(@JsonProperty("action_log") WeiboActionLog action_log,
                        @JsonProperty("card_type") int card_type,
                        @JsonProperty("card_type_name") String card_type_name,
                        @JsonProperty("desc") String desc,
                        @JsonProperty("desc_extr") String desc_extr,
                        @JsonProperty("profile_url") String profile_url,
                        @JsonProperty("itemid") String itemid,
                        @JsonProperty("openurl") String openurl,
                        @JsonProperty("pic") String pic,
                        @JsonProperty("weibo_url") String weibo_url,
                        @JsonProperty("rank") int rank,
                        @JsonProperty("sub_text")String sub_text) {
        this.action_log = action_log;
        this.card_type = card_type;
        this.card_type_name = card_type_name;
        this.desc = desc;
        this.desc_extr = desc_extr;
        this.profile_url = profile_url;
        this.itemid = itemid;
        this.openurl = openurl;
        this.pic = pic;
        this.weibo_url = weibo_url;
        this.rank = rank;
        this.sub_text = sub_text;
    }

    public WeiboActionLog getAction_log() {
        return action_log;
    }

    public void setAction_log(WeiboActionLog action_log) {
        this.action_log = action_log;
    }

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public String getCard_type_name() {
        return card_type_name;
    }

    public void setCard_type_name(String card_type_name) {
        this.card_type_name = card_type_name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc_extr() {
        return desc_extr;
    }

    public void setDesc_extr(String desc_extr) {
        this.desc_extr = desc_extr;
    }

    public String getProfile_url() {
        return profile_url;
    }

    public void setProfile_url(String profile_url) {
        this.profile_url = profile_url;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getOpenurl() {
        return openurl;
    }

    public void setOpenurl(String openurl) {
        this.openurl = openurl;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getWeibo_url() {
        return weibo_url;
    }

    public void setWeibo_url(String weibo_url) {
        this.weibo_url = weibo_url;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getSub_text() {
        return sub_text;
    }

    public void setSub_text(String sub_text) {
        this.sub_text = sub_text;
    }

    /**
     * String fields appear in single quotes while the two ints and action_log do not; action_log
     * is printed through its own toString.
     */
    @Override
    public String toString() {
        return "WeiboSearch{" +
                "action_log=" + action_log +
                ", card_type=" + card_type +
                ", card_type_name='" + card_type_name + '\'' +
                ", desc='" + desc + '\'' +
                ", desc_extr='" + desc_extr + '\'' +
                ", profile_url='" + profile_url + '\'' +
                ", itemid='" + itemid + '\'' +
                ", openurl='" + openurl + '\'' +
                ", pic='" + pic + '\'' +
                ", weibo_url='" + weibo_url + '\'' +
                ", rank=" + rank +
                ", sub_text='" + sub_text + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // action_log leads the parcel and receives the same flags this method was given; the
        // Parcel constructor reads it first to match.
        dest.writeParcelable(this.action_log, flags);
        // card_type and rank are the only ints; their positions among the strings must match the
        // readInt calls in the Parcel constructor, or every later value is read from the wrong
        // place.
        dest.writeInt(this.card_type);
        dest.writeString(this.card_type_name);
        dest.writeString(this.desc);
        dest.writeString(this.desc_extr);
        dest.writeString(this.profile_url);
        dest.writeString(this.itemid);
        dest.writeString(this.openurl);
        dest.writeString(this.pic);
        dest.writeString(this.weibo_url);
        dest.writeInt(this.rank);
        dest.writeString(this.sub_text);
    }

    /**
     * Mirrors writeToParcel field by field; a change to one method's order needs the same change
     * in the other.
     */
    protected WeiboSearch(Parcel in) {
        // Using WeiboActionLog's class loader lets readParcelable locate its CREATOR; a null
        // written earlier comes back as null.
        this.action_log = in.readParcelable(WeiboActionLog.class.getClassLoader());
        this.card_type = in.readInt();
        this.card_type_name = in.readString();
        this.desc = in.readString();
        this.desc_extr = in.readString();
        this.profile_url = in.readString();
        this.itemid = in.readString();
        this.openurl = in.readString();
        this.pic = in.readString();
        this.weibo_url = in.readString();
        this.rank = in.readInt();
        this.sub_text = in.readString();
    }

    /**
     * Required by the Parcelable contract; createFromParcel rebuilds single objects and newArray
     * supplies typed arrays.
     */
    public static final Parcelable.Creator<WeiboSearch> CREATOR = new Parcelable.Creator<WeiboSearch>() {
        @Override
        public WeiboSearch createFromParcel(Parcel source) {
            return new WeiboSearch(source);
        }

        @Override
        public WeiboSearch[] newArray(int size) {
            return new WeiboSearch[size];
        }
    };
}
