/*
 * Represents one row of a multi-type list on a profile detail screen, carrying content fields
 * (text, HTML text, images, video, mixed media, counts, a comment) and two row-type codes. It is
 * filled from JSON through the annotated constructor or restored from a Parcel, and getItemType
 * lets the multi-item adapter library choose a row layout. itemType uses the IDOL_MAIN_TYPE_* and
 * ad codes, while itemsubscribeType uses the TYPE_SUBSCRIBE_* codes. Neither comes from JSON, so
 * JSON-built objects hold 0 in both until a setter runs. Parcel writing and reading follow one
 * shared field order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

/**
 * 育成计划-Idol专区-资料详情数据
 */
public class IdolsubscribeDetail extends ResponseBase implements Parcelable, MultiItemEntity {

    public static final int IDOL_MAIN_TYPE_SQUARE_TOP = 2;//广场页面，最顶部的栏目
    public static final int IDOL_MAIN_TYPE_SQUARE_MAIN = 1;//广场页面,主界面栏目
    /**
     * Starts at IDOL_MAIN_TYPE_LUNBOTU (0), declared below; the forward use compiles because it is
     * a compile-time constant.
     */
    private int itemType = IDOL_MAIN_TYPE_LUNBOTU;

    public static final int IDOL_MAIN_TYPE_LUNBOTU = 0;//广场页面,主界面栏目|
    public static final int IDOL_MAIN_TYPE_PUSH = 3;//活动通道
    public static final int IDOL_MAIN_TYPE_SUBSCRIBE_TITLE = 4;//我的育成栏目
    public static final int IDOL_MAIN_TYPE_SUBSCRIBE_TEXT = 5;//文本栏目
    public static final int IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO = 6;//单图
    public static final int IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI = 7;//多图
    public static final int IDOL_MAIN_TYPE_SUBSCRIBE_VIDEO = 8;//视频
    public static final int IDOL_MAIN_TYPE_SUBSCRIBE_MIX_PICS_VIDEO = 11;//图文视频混合

    public static final int IDOL_MAIN_TYPE_EMPTY = 9;//空界面
    public static final int IDOL_MAIN_TYPE_LUNBOTU_TOP = 14;//轮播图,主界面栏目,显示在最顶部|
    public static final int IDOL_MAIN_TYPE_BOTTOM = 10;//评论投票的分隔bottom

    /**
     * A second, separate type code from the TYPE_SUBSCRIBE_* family; it also starts at 0, which
     * equals TYPE_SUBSCRIBE_MAIN_TEXT. The two families overlap (4 is both
     * IDOL_MAIN_TYPE_SUBSCRIBE_TITLE and TYPE_SUBSCRIBE_HOT_COMMENT_TITLE), so a code only has
     * meaning together with the field it was stored in.
     */
    private int itemsubscribeType = IDOL_MAIN_TYPE_LUNBOTU;
public static final int TYPE_SUBSCRIBE_MAIN_TEXT = 0;//应援文本主列表
    public static final int TYPE_SUBSCRIBE_MAIN_PHOTO = 1;//应援单图主列表
    public static final int TYPE_SUBSCRIBE_MAIN_PHOTO_MULTI = 2;//应援多图主列表
    public static final int TYPE_SUBSCRIBE_MAIN_VIDEO = 3;//应援视频主列表//视频

    public static final int TYPE_SUBSCRIBE_MAIN_MIX_PICS_VIDEO = 10;//应援图文视频主列表//视频

    public static final int TYPE_SUBSCRIBE_MAIN_WEBVIEW = 9;//webview类型

    /**
     * themeid and the nested theme object are bound from separate JSON keys and stored
     * independently of each other.
     */
    private String themeid;
    private Idolsubscribe theme;

    private String _id;//	资料的ID
    private String title;//	视频、图片、文字有标题
    private String text;
    private String html_text;

    /**
     * Array fields are stored by reference from JSON and setters, and getters return that same
     * array, so a caller that edits an element changes this object.
     */
    private ImgItemwithId[] images;

    private StarPlanVideoDetailResponse video;

    /**
     * Stored as received; this class defines no jump_type values and checks none.
     */
    private int jump_type;//跳转类型
    private String url_page;
    /**
     * comment_num, zan_num and isattituded are plain ints with no range check; local changes go
     * through their setters.
     */
    private int comment_num;//评论次数
    private int zan_num;//赞次数
    private int isattituded;//当前用户是否赞过


    private QuanziHuatiMessagecomment comment;
    private String share_url;
    private String source;

    private String public_time;
    private IdolsubscribeDetailMixPics[] mix_pics;
    /**
     * Has no JSON key; it starts at 0 and is kept only through setters and parcels.
     */
    private int feedLogstate;//本地字段


    public static final int TYPE_CONTENT_IDOL_AD_API = 12;//广告,自己控制广告
    public static final int TYPE_CONTENT_IDOL_AD_SDK = 13;//广告,SDK控制广告
    public static final int TYPE_SUBSCRIBE_HOT_COMMENT_TITLE = 4;//热门讨论title栏目
    public static final int TYPE_SUBSCRIBE_LATEST_COMMENT_TITLE = 5;//最新讨论title栏目
    public static final int TYPE_SUBSCRIBE_COMMENT = 6;//评论栏目
    public static final int TYPE_SUBSCRIBE_COMMENT_LOAD = 7;//评论数据读取状态
    public static final int TYPE_SUBSCRIBE_COMMENT_EMPTY = 8;
    /**
     * One past the largest TYPE_SUBSCRIBE_* value (10); the values 0 to 10 each appear once,
     * giving 11 codes.
     */
    public static final int TYPE_SUBSCRIBE_COUNT = 11;
    /**
     * The IDOL_MAIN_TYPE_* codes plus the two ad codes (12 and 13) cover each integer from 0 to 14
     * exactly once, so there are 15 itemType values.
     */
    public static final int TYPE_COUNT = 15;

    /**
     * Leaves all references null and both type codes at 0.
     */
    public IdolsubscribeDetail() {
    }
    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would hand one
     * field's bytes to another and corrupt every later value.
     */
    protected IdolsubscribeDetail(Parcel in) {
        this.itemType = in.readInt();
        this.itemsubscribeType = in.readInt();

        this.themeid = in.readString();
        this.theme = in.readParcelable(Idolsubscribe.class.getClassLoader());
        this._id = in.readString();
        this.title = in.readString();
        this.text = in.readString();
        this.html_text = in.readString();
        // createTypedArray uses ImgItemwithId.CREATOR directly, so elements carry no class name; a
        // length of -1 written for a null array yields null here.
        this.images = in.createTypedArray(ImgItemwithId.CREATOR);
        // readParcelable needs the nested class's loader to instantiate the class named in the
        // stream.
        this.video = in.readParcelable(StarPlanVideoDetailResponse.class.getClassLoader());

        this.source = in.readString();
        this.public_time = in.readString();

        this.jump_type = in.readInt();
        this.url_page = in.readString();

        this.comment_num = in.readInt();
        this.zan_num = in.readInt();
        this.isattituded = in.readInt();

        this.feedLogstate = in.readInt();
        this.comment = in.readParcelable(QuanziHuatiMessagecomment.class.getClassLoader());
        this.mix_pics = in.createTypedArray(IdolsubscribeDetailMixPics.CREATOR);



        this.share_url = in.readString();

    }

    /**
     * Binds eighteen JSON keys; itemType, itemsubscribeType and feedLogstate are not among them
     * and keep their initial value 0.
     */
    @JsonCreator
    public IdolsubscribeDetail(@JsonProperty(value = "themeid") String themeid,
                               @JsonProperty(value = "theme") Idolsubscribe theme,
                               @JsonProperty(value = "_id") String _id,
                               @JsonProperty(value = "title") String title,
                               @JsonProperty(value = "text") String text,
                               @JsonProperty(value = "html_text") String html_text,
                               @JsonProperty(value = "images") ImgItemwithId[] images,
                               @JsonProperty(value = "video") StarPlanVideoDetailResponse video,
                               @JsonProperty(value = "source") String source,
                               @JsonProperty(value = "public_time") String public_time,
                               @JsonProperty(value = "jump_type") int jump_type,
                               @JsonProperty(value = "url_page") String url_page,
                               @JsonProperty(value = "comment_num") int comment_num,
                               @JsonProperty(value = "zan_num") int zan_num,
                               @JsonProperty(value = "isattituded") int isattituded,
                               @JsonProperty(value = "comment") QuanziHuatiMessagecomment comment,
                               @JsonProperty(value = "share_url") String share_url,
                               @JsonProperty(value = "mix_pics") IdolsubscribeDetailMixPics[] mix_pics) {
        this.themeid = themeid;
        this.theme = theme;
        this._id = _id;
        this.title = title;
        this.text = text;
        this.html_text = html_text;
        this.images = images;

        this.video = video;
        this.source = source;
        this.public_time = public_time;
        this.jump_type = jump_type;
        this.url_page = url_page;

        this.comment_num = comment_num;
        this.zan_num = zan_num;
        this.isattituded = isattituded;

        this.comment = comment;
        this.share_url = share_url;
        this.mix_pics = mix_pics;
    }

    /**
     * Required by MultiItemEntity; the adapter reads it to pick the row's view type, so it returns
     * itemType and never itemsubscribeType.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemsubscribeType() {
        return itemsubscribeType;
    }

    public void setItemsubscribeType(int itemsubscribeType) {
        this.itemsubscribeType = itemsubscribeType;
    }

    public String getThemeid() {
        return themeid;
    }

    public void setThemeid(String themeid) {
        this.themeid = themeid;
    }

    public Idolsubscribe getTheme() {
        return theme;
    }

    public void setTheme(Idolsubscribe theme) {
        this.theme = theme;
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
    public String getHtml_text() {
        return html_text;
    }

    public void setHtml_text(String html_text) {
        this.html_text = html_text;
    }

    public ImgItemwithId[] getImages() {
        return images;
    }

    public void setImages(ImgItemwithId[] images) {
        this.images = images;
    }

    public StarPlanVideoDetailResponse getVideo() {
        return video;
    }

    public void setVideo(StarPlanVideoDetailResponse video) {
        this.video = video;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPublic_time() {
        return public_time;
    }

    public void setPublic_time(String public_time) {
        this.public_time = public_time;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getUrl_page() {
        return url_page;
    }

    public void setUrl_page(String url_page) {
        this.url_page = url_page;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getZan_num() {
        return zan_num;
    }

    public void setZan_num(int zan_num) {
        this.zan_num = zan_num;
    }

    public int getIsattituded() {
        return isattituded;
    }

    public void setIsattituded(int isattituded) {
        this.isattituded = isattituded;
    }

    public int getFeedLogstate() {
        return feedLogstate;
    }

    public void setFeedLogstate(int feedLogstate) {
        this.feedLogstate = feedLogstate;
    }

    public QuanziHuatiMessagecomment getComment() {
        return comment;
    }

    public void setComment(QuanziHuatiMessagecomment comment) {
        this.comment = comment;
    }

    public IdolsubscribeDetailMixPics[] getMix_pics() {
        return mix_pics;
    }

    public void setMix_pics(IdolsubscribeDetailMixPics[] mix_pics) {
        this.mix_pics = mix_pics;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
    @Override
    public String toString() {
        return "IdolsubscribeDetail{" +
                "itemType=" + itemType +
                ", itemsubscribeType=" + itemsubscribeType +
                ", themeid='" + themeid + '\'' +
                ", theme=" + theme +
                ", _id='" + _id + '\'' +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", html_text='" + html_text + '\'' +
                ", images=" + Arrays.toString(images) +
                ", video=" + video +
                ", source='" + source + '\'' +
                ", public_time='" + public_time + '\'' +
                ", jump_type=" + jump_type +
                ", url_page='" + url_page + '\'' +
                ", comment_num=" + comment_num +
                ", zan_num=" + zan_num +
                ", isattituded=" + isattituded +
                ", feedLogstate=" + feedLogstate +
                ", comment=" + comment +
                ", mix_pics=" + Arrays.toString(mix_pics) +
                ", share_url='" + share_url + '\'' +
                '}';
    }

    /**
     * Android looks up this static field by name when unparcelling; createFromParcel delegates to
     * the protected Parcel constructor.
     */
    public static final Parcelable.Creator<IdolsubscribeDetail> CREATOR = new Parcelable.Creator<IdolsubscribeDetail>() {

        @Override
        public IdolsubscribeDetail createFromParcel(Parcel source) {
            return new IdolsubscribeDetail(source);
        }

        @Override
        public IdolsubscribeDetail[] newArray(int size) {
            return new IdolsubscribeDetail[size];
        }
    };

    /**
     * 0 means the flattened form carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twenty-one values: the two type codes, then the content fields, then feedLogstate,
     * comment, mix_pics and share_url last. When adding a field, keep this order identical to the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemType);

        dest.writeInt(this.itemsubscribeType);

        dest.writeString(this.themeid);
        // writeParcelable stores the class name before the content and writes a null marker when
        // theme is null, so a missing nested object comes back as null.
        dest.writeParcelable(this.theme, flags);
        dest.writeString(this._id);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.html_text);
        // writeTypedArray writes the length (-1 for null), then each element's content without its
        // class name, which matches createTypedArray on read.
        dest.writeTypedArray(images, flags);
        dest.writeParcelable(this.video, flags);

        dest.writeString(this.source);
        dest.writeString(this.public_time);

        dest.writeInt(this.jump_type);
        dest.writeString(this.url_page);

        dest.writeInt(this.comment_num);
        dest.writeInt(this.zan_num);
        dest.writeInt(this.isattituded);

        dest.writeInt(this.feedLogstate);
        dest.writeParcelable(this.comment,flags);
        dest.writeTypedArray(mix_pics, flags);
        dest.writeString(this.share_url);

    }

}
