/*
 * Holds one news article about a star. It is built either by the JSON layer through the annotated
 * constructor or by setters, and is passed between components as a Parcelable. itemType is a
 * display marker that separates a ViewPager row from a normal row. The JSON constructor never sets
 * itemType, so it keeps ITEM_TYPE_NORMAL until setItemType changes it. writeToParcel and the
 * protected Parcel constructor share one field order, which starts with itemType and then follows
 * the JSON fields. statusRead lives only in memory and is outside that order. Status, type and
 * count values are stored as received, without range checks.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class StarPlanNews extends ResponseBase implements Parcelable {
    /**
     * 记录ViewPager的type
     */
    public static final int ITEM_TYPE_VIEWPAGER = 0;
    /**
     * 记录普通item的type
     */
    public static final int ITEM_TYPE_NORMAL = 1;

    /**
     * Set before any constructor body runs. The JSON and no-arg constructors leave it at
     * ITEM_TYPE_NORMAL (1); the Parcel constructor replaces it with the parcelled value.
     */
    private int itemType = ITEM_TYPE_NORMAL;
    /**
     * status	Int	状态：0 无效（默认），1 有效
     */
    public static final int STATUS_PUBLISH_PRE = 0;
    /**
     * The status codes 0 to 3 are plain ints. Whatever the server or setStatus supplies is kept
     * unchanged.
     */
    public static final int STATUS_PUBLISH_DONE = 1;
    /**
     * 屏蔽
     */
    public static final int STATUS_PUBLISH_SHIELD = 2;
    /**
     * 待修改
     */
    public static final int STATUS_TO_BE_MODIFIED = 3;

    /**
     * Equals the number of ITEM_TYPE codes, 0 and 1.
     */
    public static final int TYPE_COUNT = 2;

    /**
     * 公告
     */
    public static final int TYPE_NEWS_TOP = 10;

    /**_id	String	ID*/
    public String _id		;
    /**title	String	标题*/
    public String title		;
    /**text	String	内容*/
    public String text	;
    /**images	ImgItemwithId[]	图组*/
    public ImgItemwithId[] images	;
    /**public_time	String	时间*/
    public String public_time		;
    /**author_name	String	创作者*/
    public String author_name		;
    /**collector	Collector	收集人信息*/
    public Collector collector	;
    /**web_page	String	web地址*/
    public String web_page		;
    /**comment_num	Int	评论数*/
    public int comment_num	;
    /**views	Int	阅读数*/
    public int views	;
    /**attitude	Int	态度（点赞）数*/
    public int attitude	;
    /**share_num	Int	分享数*/
    public int share_num	;
    /**isattituded	Int	当前用户是否点赞过，0：未点赞，1：点赞了*/
    public int isattituded	;
    /**html_text	String	网页文字*/
    public String html_text	;
    /**type	Int	收集源类型：0，官方编辑*/
    public int type	;
    /**starid	Int	明星ID*/
    public int starid	;
    /**status	Int	状态：0 无效（默认），1 有效*/
    public int status	;
    /**starinfo	StarInfoListItem	明星信息*/
    private StarInfoListItem starinfo	;
    /**original_link String	原文链接*/
    private String original_link	;
    /**
     * Defaults to 0. It is not a JSON constructor parameter and is not written by writeToParcel,
     * so both a freshly parsed article and one rebuilt from a parcel start at 0 until
     * setStatusRead is called.
     */
    private int statusRead;//是否读过了


    /**
     * Leaves every field at its Java default except itemType, which stays ITEM_TYPE_NORMAL.
     */
    public StarPlanNews() {
    }

    /**
     * The JSON framework binds each parameter by the key in its JsonProperty annotation. For
     * example, the "_id" key arrives as parameter id and is stored in the _id field. itemType and
     * statusRead have no parameter, so they keep their initial values.
     */
    @JsonCreator
    public StarPlanNews(
            @JsonProperty("_id") String id
            , @JsonProperty("title") String title
            , @JsonProperty("text") String text
            , @JsonProperty("images") ImgItemwithId[] images
            , @JsonProperty("public_time") String public_time
            , @JsonProperty("author_name") String author_name
            , @JsonProperty("collector") Collector collector
            , @JsonProperty("web_page") String web_page
            , @JsonProperty("comment_num") int comment_num
            , @JsonProperty("views") int views
            , @JsonProperty("attitude") int attitude
            , @JsonProperty("share_num") int share_num
            , @JsonProperty("isattituded") int isattituded
            , @JsonProperty("html_text") String html_text
            , @JsonProperty("type") int type
            , @JsonProperty("starid") int starid
            , @JsonProperty("status") int status
            , @JsonProperty("starinfo") StarInfoListItem starinfo
            , @JsonProperty("original_link") String original_link
    ) {
        this._id = id;
        this.title = title;
        this.text = text;
        this.images = images;
        this.public_time = public_time;
        this.author_name = author_name;
        this.collector = collector;
        this.web_page = web_page;
        this.comment_num = comment_num;
        this.views = views;
        this.attitude = attitude;
        this.share_num = share_num;
        this.isattituded = isattituded;
        this.html_text = html_text;
        this.type = type;
        this.starid = starid;
        this.status = status;
        this.starinfo = starinfo;
        this.original_link = original_link;
    }


    /**
     * The code that builds the list reads this value to tell the ViewPager header row (0) from an
     * ordinary article row (1).
     */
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

    /**
     * Per the field note, 0 means the current user has not liked the article and 1 means they
     * have. The setter accepts any int.
     */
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

    public int getStarid() {
        return starid;
    }

    public void setStarid(int starid) {
        this.starid = starid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public StarInfoListItem getStarinfo() {
        return starinfo;
    }

    public void setStarinfo(StarInfoListItem starinfo) {
        this.starinfo = starinfo;
    }

    public String getOriginal_link() {
        return original_link;
    }

    public void setOriginal_link(String original_link) {
        this.original_link = original_link;
    }

    public int getStatusRead() {
        return statusRead;
    }

    public void setStatusRead(int statusRead) {
        this.statusRead = statusRead;
    }

    @Override
    public String toString() {
        // Arrays.toString expands the images elements. statusRead and itemType are printed even
        // though the JSON layer never fills them.
        return "StarPlanNews{" +
                "itemType=" + itemType +
                ", _id='" + _id + '\'' +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", images=" + Arrays.toString(images) +
                ", public_time='" + public_time + '\'' +
                ", author_name='" + author_name + '\'' +
                ", collector=" + collector +
                ", web_page='" + web_page + '\'' +
                ", comment_num=" + comment_num +
                ", views=" + views +
                ", attitude=" + attitude +
                ", share_num=" + share_num +
                ", isattituded=" + isattituded +
                ", html_text='" + html_text + '\'' +
                ", type=" + type +
                ", starid=" + starid +
                ", status=" + status +
                ", starinfo=" + starinfo +
                ", original_link='" + original_link + '\'' +
                ", statusRead=" + statusRead +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // itemType goes first, ahead of the JSON-bound fields, and the Parcel constructor reads it
        // first as well. Keep any added field at the same position in both methods.
        dest.writeInt(this.itemType);
        dest.writeString(this._id);
        dest.writeString(this.title);
        dest.writeString(this.text);
        // Written as a typed array so that createTypedArray with ImgItemwithId.CREATOR can rebuild
        // it. A null images array round-trips as null.
        dest.writeTypedArray(this.images, flags);
        dest.writeString(this.public_time);
        dest.writeString(this.author_name);
        // Nested Parcelable. The reader resolves it through Collector's class loader.
        dest.writeParcelable(this.collector, flags);
        dest.writeString(this.web_page);
        dest.writeInt(this.comment_num);
        dest.writeInt(this.views);
        dest.writeInt(this.attitude);
        dest.writeInt(this.share_num);
        dest.writeInt(this.isattituded);
        dest.writeString(this.html_text);
        dest.writeInt(this.type);
        dest.writeInt(this.starid);
        dest.writeInt(this.status);
        // starinfo is private but parcelled like the public fields. It is written second to last,
        // just before original_link.
        dest.writeParcelable(this.starinfo, flags);
        dest.writeString(this.original_link);
    }

    /**
     * Mirrors writeToParcel read for read. Reading an int where a string was written would shift
     * every later field.
     */
    protected StarPlanNews(Parcel in) {
        this.itemType = in.readInt();
        this._id = in.readString();
        this.title = in.readString();
        this.text = in.readString();
        // Requires ImgItemwithId.CREATOR to rebuild the elements written by writeTypedArray.
        this.images = in.createTypedArray(ImgItemwithId.CREATOR);
        this.public_time = in.readString();
        this.author_name = in.readString();
        this.collector = in.readParcelable(Collector.class.getClassLoader());
        this.web_page = in.readString();
        this.comment_num = in.readInt();
        this.views = in.readInt();
        this.attitude = in.readInt();
        this.share_num = in.readInt();
        this.isattituded = in.readInt();
        this.html_text = in.readString();
        this.type = in.readInt();
        this.starid = in.readInt();
        this.status = in.readInt();
        // The class loader lets readParcelable locate the CREATOR of StarInfoListItem.
        this.starinfo = in.readParcelable(StarInfoListItem.class.getClassLoader());
        this.original_link = in.readString();
    }

    /**
     * Looked up by name by the Parcelable machinery. It delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<StarPlanNews> CREATOR = new Parcelable.Creator<StarPlanNews>() {
        @Override
        public StarPlanNews createFromParcel(Parcel source) {
            return new StarPlanNews(source);
        }

        @Override
        public StarPlanNews[] newArray(int size) {
            return new StarPlanNews[size];
        }
    };
}
