/*
 * Holds one topic post from a circle feed: the JSON constructor builds it from server data, it
 * travels between Android components as a Parcelable, and it reports a layout code to a multi-item
 * RecyclerView adapter through getItemType. Two separate layout codes are kept. itemType takes the
 * TYPE_QUANZI_HUATI_* values and mainItemType takes the MAIN_TYPE_* values, and both default to a
 * text-only layout. The JSON constructor fills neither of them, nor the local upload state, the
 * local video or the ad, so callers set these through setters after parsing. writeToParcel and the
 * Parcel constructor must handle fields in the same order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

/**
 * Implements Parcelable so instances can be put into Intents and Bundles, and MultiItemEntity so
 * the adapter can choose a view layout from getItemType.
 */
public class QuanziHuatiMessage implements Parcelable, MultiItemEntity {

    /**
     * Codes 0 through 10 are the only values meant for itemType. getItemType returns them to the
     * adapter, so each code should match one view layout there.
     */
    public static final int TYPE_QUANZI_HUATI_MESSAGE = 0;     //主界面话题
    public static final int TYPE_QUANZI_HUATI_TOP = 1;         //主界面置顶话题
    public static final int TYPE_QUANZI_HUATI_BLANK = 2;       //主界面空白布局
    public static final int TYPE_QUANZI_HUATI_MULTI_PHOTO = 3; //主界面3张照片的话题布局
    public static final int TYPE_QUANZI_HUATI_DOUBLE_PHOTO = 4; //主界面2张照片的话题布局
    public static final int TYPE_QUANZI_HUATI_SINGLE_PHOTO = 5; //主界面单张照片的话题布局
    public static final int TYPE_QUANZI_HUATI_NO_PHOTO = 6; //主界面首页 文字话题布局
    public static final int TYPE_QUANZI_HUATI_VIDEO = 7; //主界面首页 视频话题布局
    public static final int TYPE_QUANZI_HUATI_IDOL_AD = 8; //主界面艾豆 普通广告话题布局
    public static final int TYPE_QUANZI_HUATI_IDOL_AD_MULTI = 9; //主界面艾豆 多广告话题布局
    public static final int TYPE_QUANZI_HUATI_IDOL_ACTIVITY = 10; //主界面艾豆 活动广告话题布局

    /**
     * Eleven codes run from 0 to 10, so this count is one past the highest code. If a
     * TYPE_QUANZI_HUATI_* code is added, raise this count to match.
     */
    public static final int TYPE_COUNT = 11;                   //item 类型 count
    /**
     * These flag values for istop and isessence reuse 0 and 1, which are also layout codes.
     * TYPE_TOP equals TYPE_QUANZI_HUATI_TOP only by number, so never compare a flag with a layout
     * code.
     */
    public static final int TYPE_ESSENCE_ON = 1;               //精华帖
    public static final int TYPE_ESSENCE_OFF = 0;              //不是精华帖
    public static final int TYPE_TOP = 1;                      //置顶帖
    public static final int TYPE_NOT_TOP = 0;                  //不是置顶帖
    /**
     * The ban and homepage flags are the strings "true" and "false", not booleans, so compare them
     * with equals rather than ==.
     */
    public static final String TYPE_BANNED_ON = "true";        //不可回复
    public static final String TYPE_BANNED_OFF = "false";      //可回复
    public static final String TYPE_TOP_HOMEPAGE_ON = "true";  //首页置顶
    public static final String TYPE_TOP_HOMEPAGE_OFF = "false";//首页不是置顶


    /**
     * These are the values for video_status. An int field starts at 0, and no constructor except
     * the Parcel one sets it, so a fresh object reads as DONE until setVideo_status changes it.
     */
    public static final int TYPE_VIDEO_PUBLISH_VIDEO_DONE = 0;//视频上传完成状态
    public static final int TYPE_VIDEO_PUBLISH_VIDEO_ING = 1;//视频上传中状态
    public static final int TYPE_VIDEO_PUBLISH_VIDEO_FAIL = 2;//视频上传失败状态

    /**
     * The count is 19, one past the highest main code, 18. No constant in this class uses 16.
     */
    public static final int MAIN_TYPE_COUNT = 19;                            //一级布局类型 count
    public static final int MAIN_TYPE_VIEWPAGER = 0;                         //viewpager主界面,社区首页二级界面具有viewpager
    public static final int MAIN_TYPE_QUANZI_FOLLOW_TITLE = 1;               //主界面，我追的圈子标题
    public static final int MAIN_TYPE_QUANZI_FOLLOW = 2;                     //主界面，我追的圈子
    public static final int MAIN_TYPE_QUANZI_TITLE = 3;                      //主界面，推荐圈子标题
    public static final int MAIN_TYPE_QUANZI_RECOMMEND = 4;                  //主界面，推荐圈子
    public static final int MAIN_TYPE_QUANZI = 5;                            //主界面，其它单个圈子

    public static final int MAIN_TYPE_HUATI_TITLE = 6;                        //主界面，话题标题,推荐和热门二级界面有
    public static final int MAIN_TYPE_HUATI_CONTENT = 7;                      //主界面，话题

    public static final int MAIN_TYPE_USER_FOLLOW = 15;               //主界面，推荐用户

    /**
     * Main codes are not numbered in layout order: multi, double and single photo are 8, 9 and 10,
     * text is 11 and video is 12. They also differ from the TYPE_QUANZI_HUATI_* codes for the same
     * layout, for example text is 11 here but 6 there, so moving between the two sets needs an
     * explicit mapping.
     */
    public static final int MAIN_TYPE_QUANZI_HUATI_NO_PHOTO = 11; //主界面，圈子话题文字话题布局
    public static final int MAIN_TYPE_QUANZI_HUATI_MULTI_PHOTO = 8; //主界面，圈子话题多张照片的话题布局
    public static final int MAIN_TYPE_QUANZI_HUATI_DOUBLE_PHOTO = 9; //主界面，圈子话题两张照片的话题布局
    public static final int MAIN_TYPE_QUANZI_HUATI_SINGLE_PHOTO = 10; //主界面，圈子话题单张照片的话题布局
    public static final int MAIN_TYPE_QUANZI_HUATI_VIDEO = 12; //主界面，圈子话题有视频的话题布局
    public static final int MAIN_TYPE_QUANZI_HUATI_IDOL_AD = 13; //主界面，圈子话题运营商广告布局
    public static final int MAIN_TYPE_QUANZI_HUATI_IDOL_AD_MULTI = 14; //主界面，圈子话题多广告布局
    public static final int MAIN_TYPE_QUANZI_HUATI_IDOL_API_AD = 17; //主界面，圈子话题艾豆Api广告布局
    public static final int MAIN_TYPE_QUANZI_HUATI_IDOL_SDK_AD = 18; //主界面，圈子话题艾豆SDK广告布局



    /**
     * Both defaults are the text layout: itemType 6 and mainItemType 11. Objects built from JSON
     * keep these defaults until setItemType or setMainItemType is called.
     */
    private int itemType = TYPE_QUANZI_HUATI_NO_PHOTO;              //二级布局类型 ，默认文字话题布局
    private int mainItemType = MAIN_TYPE_QUANZI_HUATI_NO_PHOTO;     //一级布局类型，默认话题类型


    /**
     * Returns itemType, not mainItemType, so the adapter only ever sees the TYPE_QUANZI_HUATI_*
     * code.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * No range check is made, so a value outside 0 to 10 reaches the adapter unchanged.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getMainItemType() {
        return mainItemType;
    }

    /**
     * Stored as given, with no check against MAIN_TYPE_COUNT.
     */
    public void setMainItemType(int mainItemType) {
        this.mainItemType = mainItemType;
    }

    private String _id; //与之相对应的该话题的帖子id
    private String title; //圈子的话题名称
    private String text; //圈子的话题描述
    private int share_num;  //话题被分享的次数
    private String web_page; //要访问的网址
    private int views; //这个话题被浏览过的次数，1次重复访问不记录
    /**
     * Can be null when the data has no images. The Parcel code writes null as a null array and
     * reads it back as null.
     */
    private ImgItemwithId[] images; //圈子话题的封面图片

    private String recom_time; //圈子话题被推荐的时间
    private String public_time; //这次发帖时间
    private int comment_num; //每个话题下有多少评论
    private int attitude; //被接受的次数
    private String userid;//该话题的发起ID
    private UserInfo userinfo;
    /**
     * The JSON constructor and the Parcel constructor both overwrite these initial values, so they
     * apply only to objects made with the no-arg constructor.
     */
    private int istop = TYPE_NOT_TOP; //是不是置顶楼帖，默认不是
    private int isessence = TYPE_ESSENCE_OFF;//是不是精华楼帖，默认不是

    /**
     * Kept as a string flag. Callers compare it with TYPE_TOP_HOMEPAGE_ON or
     * TYPE_TOP_HOMEPAGE_OFF.
     */
    private String isRecommend = TYPE_TOP_HOMEPAGE_OFF; //是不是首页推荐楼帖，默认不是

    private String html_text; //话题内容所属的html
    private String qzid;//这个帖子属于哪个圈子


    private QuanziNew quanzi;//圈子的信息

    private String isBanned = TYPE_BANNED_OFF; //是否封禁，默认可回复

    private String collection_id; //收藏的id

    private String error;

    private int out_value;

    private String videoid; //话题中包含的视频

    /**
     * video_status, video_progress, idolVideoLocal and adIdol are filled only through setters or
     * the Parcel constructor, never from JSON.
     */
    private int video_status;  //视频发布进度状态

    private int video_progress; //视频发布进度

    private StarPlanVideoDetailResponse video; //视频,已上传成功或者历史数据的视频

    private IdolVideoLocal idolVideoLocal;  //本地视频,发布中的本地视频

    private int isattituded; //是否被点过赞了

    private AdIdol adIdol; //艾豆运营商广告

    private int is_activity; //是不是艾豆官方活动

    private String ac_logo; //艾豆官方活动icon

    /**
     * Leaves every field at its declared default: the text layout codes, not top, not essence, the
     * "false" string flags, zero counters and null references.
     */
    public QuanziHuatiMessage() {
    }

    /**
     * Takes 28 named JSON properties and assigns each to the field of the same name. itemType,
     * mainItemType, video_status, video_progress, idolVideoLocal and adIdol keep their defaults,
     * so callers set layout and upload state afterwards.
     */
    @JsonCreator
    public QuanziHuatiMessage(@JsonProperty("_id") String _id,
                              @JsonProperty("title") String title,
                              @JsonProperty("text") String text,
                              @JsonProperty("share_num") int share_num,
                              @JsonProperty("web_page") String web_page,
                              @JsonProperty("views") int views,
                              @JsonProperty("images") ImgItemwithId[] images, //话题图片
                              @JsonProperty("recom_time") String recom_time,
                              @JsonProperty("public_time") String public_time, //发帖时间
                              @JsonProperty("comment_num") int comment_num, //总回复数
                              @JsonProperty("attitude") int attitude, //被赞的次数
                              @JsonProperty("userid") String userid, //发起人的id
                              @JsonProperty("userinfo") UserInfo userinfo,
                              @JsonProperty("istop") int istop, //是否是置顶
                              @JsonProperty("isessence") int isessence, //是否是精华
                              @JsonProperty("isRecommend") String isRecommend, //是否首页推荐
                              @JsonProperty("isBanned") String isBanned, //是否禁止回复
                              @JsonProperty("html_text") String html_text,
                              @JsonProperty("qzid") String qzid,
                              @JsonProperty("quanzi") QuanziNew quanzi,
                              @JsonProperty("collection_id") String collection_id,
                              @JsonProperty("error") String error,
                              @JsonProperty("out_value") int out_value,
                              @JsonProperty("videoid") String videoid,
                              @JsonProperty("video") StarPlanVideoDetailResponse video,
                              @JsonProperty("isattituded") int isattituded,
                              @JsonProperty("is_activity") int is_activity,
                              @JsonProperty("ac_logo") String ac_logo

    ) {
        this._id = _id;
        this.title = title;
        this.text = text;
        this.share_num = share_num;
        this.web_page = web_page;
        this.views = views;
        // Stores the caller's array itself, so later changes to that array show up in this object.
        this.images = images;
        this.recom_time = recom_time;
        this.public_time = public_time;
        this.comment_num = comment_num;
        this.attitude = attitude;
        this.userid = userid;
        this.userinfo = userinfo;
        // These overwrite the TYPE_NOT_TOP and TYPE_ESSENCE_OFF defaults with the received values.
        this.istop = istop;
        this.isessence = isessence;
        this.isRecommend = isRecommend;
        this.isBanned = isBanned;
        this.html_text = html_text;
        this.qzid = qzid;
        this.quanzi = quanzi;
        this.collection_id = collection_id;
        this.error = error;
        this.out_value = out_value;
        this.videoid = videoid;
        this.video = video;
        this.isattituded = isattituded;
        this.is_activity = is_activity;
        this.ac_logo = ac_logo;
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

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public String getWeb_page() {
        return web_page;
    }

    public void setWeb_page(String web_page) {
        this.web_page = web_page;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    /**
     * Returns the internal array rather than a copy, so a caller that edits its elements changes
     * this message.
     */
    public ImgItemwithId[] getImages() {
        return images;
    }

    public void setImages(ImgItemwithId[] images) {
        this.images = images;
    }

    public String getRecom_time() {
        return recom_time;
    }

    public void setRecom_time(String recom_time) {
        this.recom_time = recom_time;
    }

    public String getPublic_time() {
        return public_time;
    }

    public void setPublic_time(String public_time) {
        this.public_time = public_time;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getAttitude() {
        return attitude;
    }

    public void setAttitude(int attitude) {
        this.attitude = attitude;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public int getIstop() {
        return istop;
    }

    public void setIstop(int istop) {
        this.istop = istop;
    }

    public int getIsessence() {
        return isessence;
    }

    public void setIsessence(int isessence) {
        this.isessence = isessence;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getIsBanned() {
        return isBanned;
    }

    public void setIsBanned(String isBanned) {
        this.isBanned = isBanned;
    }

    public String getHtml_text() {
        return html_text;
    }

    public void setHtml_text(String html_text) {
        this.html_text = html_text;
    }

    public String getQzid() {
        return qzid;
    }

    public void setQzid(String qzid) {
        this.qzid = qzid;
    }

    public QuanziNew getQuanzi() {
        return quanzi;
    }

    public void setQuanzi(QuanziNew quanzi) {
        this.quanzi = quanzi;
    }

    public String getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getOut_value() {
        return out_value;
    }

    public void setOut_value(int out_value) {
        this.out_value = out_value;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public int getVideo_status() {
        return video_status;
    }

    /**
     * Expects one of the TYPE_VIDEO_PUBLISH_* values, but any int is accepted as given.
     */
    public void setVideo_status(int video_status) {
        this.video_status = video_status;
    }

    public int getVideo_progress() {
        return video_progress;
    }

    /**
     * Stored as given, with no range check.
     */
    public void setVideo_progress(int video_progress) {
        this.video_progress = video_progress;
    }

    public StarPlanVideoDetailResponse getVideo() {
        return video;
    }

    public void setVideo(StarPlanVideoDetailResponse video) {
        this.video = video;
    }

    public IdolVideoLocal getIdolVideoLocal() {
        return idolVideoLocal;
    }

    public void setIdolVideoLocal(IdolVideoLocal idolVideoLocal) {
        this.idolVideoLocal = idolVideoLocal;
    }

    public int getIsattituded() {
        return isattituded;
    }

    public void setIsattituded(int isattituded) {
        this.isattituded = isattituded;
    }

    public int getIs_activity() {
        return is_activity;
    }

    public void setIs_activity(int is_activity) {
        this.is_activity = is_activity;
    }

    public String getAc_logo() {
        return ac_logo;
    }

    public void setAc_logo(String ac_logo) {
        this.ac_logo = ac_logo;
    }

    public AdIdol getAdIdol() {
        return adIdol;
    }

    public void setAdIdol(AdIdol adIdol) {
        this.adIdol = adIdol;
    }

    /**
     * Arrays.toString prints the image elements rather than the array's identity. Nested objects
     * print through their own toString, and html_text is included in full, so the output can be
     * long.
     */
    @Override
    public String toString() {
        return "QuanziHuatiMessage{" +
                "itemType=" + itemType +
                ", mainItemType=" + mainItemType +
                ", _id='" + _id + '\'' +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", share_num=" + share_num +
                ", web_page='" + web_page + '\'' +
                ", views=" + views +
                ", images=" + Arrays.toString(images) +
                ", recom_time='" + recom_time + '\'' +
                ", public_time='" + public_time + '\'' +
                ", comment_num=" + comment_num +
                ", attitude=" + attitude +
                ", userid='" + userid + '\'' +
                ", userinfo=" + userinfo +
                ", html_text='" + html_text + '\'' +
                ", qzid='" + qzid + '\'' +
                ", istop=" + istop +
                ", isessence=" + isessence +
                ", isRecommend='" + isRecommend + '\'' +
                ", isBanned='" + isBanned + '\'' +
                ", quanzi=" + quanzi +
                ", collection_id='" + collection_id + '\'' +
                ", error='" + error + '\'' +
                ", out_value=" + out_value +
                ", videoid='" + videoid + '\'' +
                ", video=" + video +
                ", idolVideoLocal=" + idolVideoLocal +
                ", video_status=" + video_status +
                ", video_progress=" + video_progress +
                ", isattituded=" + isattituded +
                ", adIdol=" + adIdol +
                ", is_activity=" + is_activity +
                ", ac_logo='" + ac_logo + '\'' +
                '}';
    }

    /**
     * Reads 34 values in exactly the order writeToParcel writes them. That order differs from the
     * order the fields are declared, for example html_text and qzid come before istop. Reading a
     * value out of place shifts every later read onto the wrong type or field. Unlike the JSON
     * constructor, this one restores both layout codes and all upload and ad state.
     */
    protected QuanziHuatiMessage(Parcel in) {
        itemType = in.readInt();
        mainItemType = in.readInt();
        _id = in.readString();
        title = in.readString();
        text = in.readString();
        share_num = in.readInt();
        web_page = in.readString();
        views = in.readInt();
        // Pairs with writeTypedArray. ImgItemwithId.CREATOR rebuilds each element, and a null
        // array written out comes back as null.
        images = in.createTypedArray(ImgItemwithId.CREATOR);
        recom_time = in.readString();
        public_time = in.readString();
        comment_num = in.readInt();
        attitude = in.readInt();
        userid = in.readString();
        // Passing the nested class's own class loader lets the Parcelable be found when it is
        // unmarshalled. A null written by writeParcelable comes back as null.
        userinfo = in.readParcelable(UserInfo.class.getClassLoader());
        html_text = in.readString();
        qzid = in.readString();
        istop = in.readInt();
        isessence = in.readInt();
        isRecommend = in.readString();
        isBanned = in.readString();
        // The nested circle, the video, the local video and the ad all follow the same
        // readParcelable pattern, each with its own class loader.
        quanzi = in.readParcelable(QuanziNew.class.getClassLoader());
        collection_id = in.readString();
        error = in.readString();
        out_value = in.readInt();
        videoid = in.readString();
        video = in.readParcelable(StarPlanVideoDetailResponse.class.getClassLoader());
        idolVideoLocal = in.readParcelable(IdolVideoLocal.class.getClassLoader());
        video_status = in.readInt();
        video_progress = in.readInt();
        isattituded = in.readInt();
        adIdol = in.readParcelable(AdIdol.class.getClassLoader());
        is_activity = in.readInt();
        ac_logo = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<QuanziHuatiMessage> CREATOR = new Creator<QuanziHuatiMessage>() {
        @Override
        public QuanziHuatiMessage createFromParcel(Parcel in) {
            return new QuanziHuatiMessage(in);
        }

        @Override
        public QuanziHuatiMessage[] newArray(int size) {
            return new QuanziHuatiMessage[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in the order the Parcel constructor reads it. A new field must go in at
     * the matching position in both methods, or data written by one will be misread by the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeInt(mainItemType);
        dest.writeString(_id);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeInt(share_num);
        dest.writeString(web_page);
        dest.writeInt(views);
        // Passes flags on to each element's writeToParcel. A null array is written as a length
        // marker that createTypedArray turns back into null.
        dest.writeTypedArray(images, flags);
        dest.writeString(recom_time);
        dest.writeString(public_time);
        dest.writeInt(comment_num);
        dest.writeInt(attitude);
        dest.writeString(userid);
        // Each nested object is written with its class name so readParcelable can find the
        // matching CREATOR on the other side.
        dest.writeParcelable(userinfo, flags);
        dest.writeString(html_text);
        dest.writeString(qzid);
        dest.writeInt(istop);
        dest.writeInt(isessence);
        dest.writeString(isRecommend);
        dest.writeString(isBanned);
        dest.writeParcelable(quanzi, flags);
        dest.writeString(collection_id);
        dest.writeString(error);
        dest.writeInt(out_value);
        dest.writeString(videoid);
        dest.writeParcelable(video, flags);
        dest.writeParcelable(idolVideoLocal, flags);
        // The upload status and progress are sent as plain ints, so a message rebuilt from the
        // parcel keeps its upload state.
        dest.writeInt(video_status);
        dest.writeInt(video_progress);
        dest.writeInt(isattituded);
        dest.writeParcelable(adIdol, flags);
        dest.writeInt(is_activity);
        dest.writeString(ac_logo);
    }
}
