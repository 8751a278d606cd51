/*
 * Holds one post in a star's feed: ids, title, plain and HTML text, an image list, author and
 * collector, page link, counters for comments, views, likes and shares, the viewer's like state
 * and a numeric type. The public fields and the getters and setters reach the same state. Objects
 * come from JSON through the annotated constructor or from a Parcel through CREATOR. writeToParcel
 * and createFromParcel share one fixed field order that starts with itemType, so the list row type
 * also survives a Parcel round trip.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class StarPlanWeibo implements Parcelable{

    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_WEIBO_TOP = 10;
    public static final int TYPE_COUNT = 1;

    /**
     * Not a constructor parameter, so parsed posts start as TYPE_CONTENT; it is the first value in
     * the Parcel, so a row type set with setItemType is kept when the post is parceled.
     */
    private int itemType = TYPE_CONTENT;

    public String _id;
    public String qzid;
    public String title;
    public String text;
    /**
     * writeToParcel reads this array's length, so it must be non-null before parceling; an empty
     * array is allowed and comes back as a zero-length array.
     */
    public ImgItemwithId[] images;//图片列表
    public String public_time;
    public String author_name;
    public Collector collector;
    public UserInfo userinfo;
    public String web_page;
    public int comment_num;
    public int views;
    public int attitude;
    public int share_num;
    public int isattituded;
    public String html_text;
    public int type;


    public StarPlanWeibo() {
    }

    /**
     * images is stored as the caller's array reference, so later changes to that array's elements
     * show up in this post.
     */
    @JsonCreator
    public StarPlanWeibo(
            @JsonProperty("_id") String _id,
            @JsonProperty("qzid") String qzid,
            @JsonProperty("title") String title,
            @JsonProperty("text") String text,
            @JsonProperty("images") ImgItemwithId[] images,
            @JsonProperty("public_time") String public_time,
            @JsonProperty("author_name") String author_name,
            @JsonProperty("collector") Collector collector,
            @JsonProperty("userinfo") UserInfo userinfo,
            @JsonProperty("web_page") String web_page,
            @JsonProperty("comment_num") int comment_num,
            @JsonProperty("views") int views,
            @JsonProperty("attitude") int attitude,
            @JsonProperty("share_num") int share_num,
            @JsonProperty("isattituded") int isattituded,
            @JsonProperty("html_text") String html_text,
            @JsonProperty("type") int type) {
        this._id = _id;
        this.qzid = qzid;
        this.title = title;
        this.text = text;
        this.images = images;
        this.public_time = public_time;
        this.author_name = author_name;
        this.collector = collector;
        this.userinfo = userinfo;
        this.web_page = web_page;
        this.comment_num = comment_num;
        this.views = views;
        this.attitude = attitude;
        this.share_num = share_num;
        this.isattituded = isattituded;
        this.html_text = html_text;
        this.type = type;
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

    public String getQzid() {
        return qzid;
    }

    public void setQzid(String qzid) {
        this.qzid = qzid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns the stored array itself, so writing into it changes this post's images.
     */
    public ImgItemwithId[] getImages() {
        return images;
    }

    public void setImages(ImgItemwithId[] images) {
        this.images = images;
    }

    public String getPublic_time() {
        return public_time;
    }

    public void setPublic_time(String public_time) {
        this.public_time = public_time;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public Collector getCollector() {
        return collector;
    }

    public void setCollector(Collector collector) {
        this.collector = collector;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public String getWeb_page() {
        return web_page;
    }

    public void setWeb_page(String web_page) {
        this.web_page = web_page;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getAttitude() {
        return attitude;
    }

    public void setAttitude(int attitude) {
        this.attitude = attitude;
    }

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public int getIsattituded() {
        return isattituded;
    }

    public void setIsattituded(int isattituded) {
        this.isattituded = isattituded;
    }

    public String getHtml_text() {
        return html_text;
    }

    public void setHtml_text(String html_text) {
        this.html_text = html_text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each image element instead of the array's identity, and prints
        // null for a null array.
        return "StarPlanWeibo [itemType=" + itemType + ", _id=" + _id
                + ", qzid=" + qzid + ", title=" + title + ", text=" + text
                + ", images=" + Arrays.toString(images) + ", public_time="
                + public_time + ", author_name=" + author_name + ", collector="
                + collector + ", userinfo=" + userinfo + ", web_page=" + web_page
                + ", comment_num=" + comment_num + ", views=" + views
                + ", attitude=" + attitude + ", share_num=" + share_num
                + ", isattituded=" + isattituded + ", html_text=" + html_text
                + ", type=" + type + "]";
    }

    public static final Creator<StarPlanWeibo> CREATOR = new Creator<StarPlanWeibo>() {
        public StarPlanWeibo createFromParcel(Parcel source) {
            // Built empty and filled field by field in writeToParcel's order; any change to one
            // order needs the same change to the other.
            StarPlanWeibo imgData = new StarPlanWeibo();
            imgData.itemType = source.readInt();
            imgData._id = source.readString();
            imgData.qzid = source.readString();
            imgData.title = source.readString();
            imgData.text = source.readString();

            //图集
            int img_size = source.readInt();
            imgData.images = new ImgItemwithId[img_size];
            source.readTypedArray(imgData.images, ImgItemwithId.CREATOR);

            imgData.public_time = source.readString();
            imgData.author_name = source.readString();
            // Nested Parcelables use their own class loaders; a null written by writeParcelable
            // comes back as null.
            imgData.collector = source.readParcelable(Collector.class.getClassLoader());
            imgData.userinfo = source.readParcelable(UserInfo.class.getClassLoader());

            imgData.web_page = source.readString();
            imgData.comment_num = source.readInt();
            imgData.views = source.readInt();
            imgData.attitude = source.readInt();
            imgData.share_num = source.readInt();
            imgData.isattituded = source.readInt();
            imgData.html_text = source.readString();
            imgData.type = source.readInt();
            return imgData;
        }

        public StarPlanWeibo[] newArray(int size) {
            return new StarPlanWeibo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemType);
        dest.writeString(this._id);
        dest.writeString(this.qzid);
        dest.writeString(this.title);
        dest.writeString(this.text);

        // images must be non-null here, since its length is read. The count lets the reader size
        // its array before writeTypedArray's own data follows.
        dest.writeInt(this.images.length);
        dest.writeTypedArray(this.images, 164147181);

        dest.writeString(this.public_time);
        dest.writeString(this.author_name);
        // collector and userinfo may each be null; they come back as null on the reading side.
        dest.writeParcelable(this.collector, 164147184);
        dest.writeParcelable(this.userinfo, 164147187);

        dest.writeString(this.web_page);
        dest.writeInt(this.comment_num);
        dest.writeInt(this.views);
        dest.writeInt(this.attitude);
        dest.writeInt(this.share_num);
        dest.writeInt(this.isattituded);
        dest.writeString(this.html_text);
        dest.writeInt(this.type);
    }
}
