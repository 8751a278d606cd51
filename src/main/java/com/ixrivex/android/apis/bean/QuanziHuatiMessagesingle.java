/*
 * Holds one message record: title, plain and HTML text, images, share, view and comment counts,
 * author, a QuanziNew with its qzid, and an optional video. It is built from JSON by the annotated
 * constructor or from a Parcel by CREATOR. Most fields are public and also have plain getters and
 * setters, so both routes change the same state. writeToParcel and createFromParcel must list
 * fields in the same order. The images array is preceded by an extra count so the reader can size
 * it before filling it.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class QuanziHuatiMessagesingle  implements Parcelable{

    /**
     * isRecommend and isBanned are strings, not booleans, starting as the text "false", so callers
     * must compare them as strings. istop and isessence are int flags starting at 0.
     */
    private int istop = 0;
    private int isessence = 0;
    private String isRecommend = "false";
    private String isBanned = "false";
    /**
     * createFromParcel uses this constructor and then overwrites every field. The defaults above
     * therefore remain only on instances created directly and left unset.
     */
    public QuanziHuatiMessagesingle() {
    }
    /**
     * Copies each JSON property straight into its field with no checks or copies. The images array
     * is stored as given.
     */
    @JsonCreator
    public QuanziHuatiMessagesingle(
            @JsonProperty("_id") String _id,
            @JsonProperty("title") String title,
            @JsonProperty("text") String text,
            @JsonProperty("share_num") int share_num,
            @JsonProperty("views") int views,
            @JsonProperty("web_page") String web_page,
            @JsonProperty("html_text") String html_text,
            @JsonProperty("images") ImgItemwithId[] images,
            @JsonProperty("public_time") String public_time,
            @JsonProperty("comment_num") int comment_num,
            @JsonProperty("userid") String  userid,
            @JsonProperty("userinfo") UserInfo userinfo,
            @JsonProperty("istop") int istop,
            @JsonProperty("isessence") int isessence,
            @JsonProperty("isRecommend") String  isRecommend,
            @JsonProperty("isBanned") String  isBanned,
            @JsonProperty("quanzi") QuanziNew quanzi,
            @JsonProperty("qzid") String qzid,
            @JsonProperty("collection_id") String collection_id,
            @JsonProperty("videoid") String videoid,
            @JsonProperty("video") StarPlanVideoDetailResponse video) {
        this._id = _id;
        this.title = title;
        this.text = text;
        this.share_num= share_num;
        this.views= views;
        this.web_page= web_page;
        this.html_text = html_text;
        this.images= images;
        this.public_time= public_time;
        this.comment_num= comment_num;
        this.userid= userid;
        this.userinfo= userinfo;
        this.istop= istop;
        this.isessence= isessence;
        this.isRecommend= isRecommend;
        this.isBanned= isBanned;
        this.quanzi= quanzi;
        this.qzid= qzid;
        this.collection_id= collection_id;
        this.videoid= videoid;
        this.video= video;
    }
    /**
     * createFromParcel assigns these directly rather than through the setters. The setters add no
     * logic, so both routes have the same effect.
     */
    public String _id;
    public String title;
    public String text;
    public int share_num;
    public int views;
    public String web_page;
    public String html_text;
    public ImgItemwithId[] images;
    public String public_time;
    public int comment_num;
    public String userid;
    public UserInfo userinfo;
    public String qzid;
    public String collection_id;
    public QuanziNew quanzi;
    /**
     * Unlike the fields above, videoid and video are private. createFromParcel can still set them
     * directly because the anonymous CREATOR is inside this class.
     */
    private String videoid;
    private StarPlanVideoDetailResponse video;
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

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public String getWeb_page() {
        return web_page;
    }

    public void setWeb_page(String web_page) {
        this.web_page = web_page;
    }

    public String getHtml_text() {
        return html_text;
    }

    public void setHtml_text(String html_text) {
        this.html_text = html_text;
    }

    /**
     * Returns the stored array itself. After a Parcel round trip it is never null: a null array is
     * written as zero items and read back as a new empty array.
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

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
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

    public String getQzid() {
        return qzid;
    }

    public void setQzid(String qzid) {
        this.qzid = qzid;
    }

    public String getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }

    public QuanziNew getQuanzi() {
        return quanzi;
    }

    public void setQuanzi(QuanziNew quanzi) {
        this.quanzi = quanzi;
    }
    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public StarPlanVideoDetailResponse getVideo() {
        return video;
    }

    public void setVideo(StarPlanVideoDetailResponse video) {
        this.video = video;
    }

    @Override
    public String toString() {
        return "QuanziHuatiMessagesingle{" +
                "_id='" + _id + '\'' +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", share_num=" + share_num +
                ", views=" + views +
                ", web_page='" + web_page + '\'' +
                ", html_text='" + html_text + '\'' +
                ", images=" + Arrays.toString(images) +
                ", public_time='" + public_time + '\'' +
                ", comment_num=" + comment_num +
                ", userid='" + userid + '\'' +
                ", userinfo=" + userinfo +
                ", istop=" + istop +
                ", isessence=" + isessence +
                ", isRecommend='" + isRecommend + '\'' +
                ", isBanned='" + isBanned + '\'' +
                ", qzid='" + qzid + '\'' +
                ", collection_id='" + collection_id + '\'' +
                ", quanzi=" + quanzi +
                ", videoid='" + videoid + '\'' +
                ", video=" + video +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeInt(share_num);
        dest.writeInt(views);
        dest.writeString(web_page);
        dest.writeString(html_text);
        // The length goes first so createFromParcel can allocate the array before readTypedArray
        // fills it. A null images is written as an empty array so both counts match. With 3 images
        // the stream holds 3, then writeTypedArray's own count of 3, then the items.
        dest.writeInt(this.images == null ? 0 : this.images.length);
        dest.writeTypedArray(this.images == null ? new ImgItemwithId[0] : this.images, 147818447);
        dest.writeString(public_time);
        dest.writeInt(comment_num);
        dest.writeString(userid);
        // writeParcelable writes a null marker for a null userinfo, quanzi or video, and
        // readParcelable turns that marker back into null.
        dest.writeParcelable(userinfo, 147818448);
        dest.writeInt(istop);
        dest.writeInt(isessence);
        dest.writeString(isRecommend);
        dest.writeString(isBanned);
        dest.writeParcelable(quanzi, 147818449);
        dest.writeString(qzid);
        dest.writeString(collection_id);
        dest.writeString(videoid);
        dest.writeParcelable(video, 147818450);
    }

    /**
     * Rebuilds instances field by field instead of through a Parcel constructor. newArray returns
     * an array of nulls for callers to fill.
     */
    public static final Parcelable.Creator<QuanziHuatiMessagesingle> CREATOR = new Parcelable.Creator<QuanziHuatiMessagesingle>() {

        @Override
        public QuanziHuatiMessagesingle createFromParcel(Parcel in) {
            // Starts from the no-argument constructor, so the defaults are set first and then
            // replaced by values from the stream.
            QuanziHuatiMessagesingle ben = new QuanziHuatiMessagesingle();
            ben._id = in.readString();
            ben.title = in.readString();
            ben.text = in.readString();
            ben.share_num = in.readInt();
            ben.views = in.readInt();
            ben.web_page = in.readString();
            ben.html_text = in.readString();
            // readTypedArray checks its own stored count against ben.images.length and throws if
            // they differ. With zero images the array is empty, and nothing beyond the two counts
            // is read for it.
            ben.images = new ImgItemwithId[in.readInt()];
            in.readTypedArray(ben.images, ImgItemwithId.CREATOR);
            ben.public_time = in.readString();
            ben.comment_num = in.readInt();
            ben.userid = in.readString();
            // The class loaders let readParcelable resolve each nested type's CREATOR.
            ben.userinfo = in.readParcelable(UserInfo.class.getClassLoader());
            ben.istop= in.readInt();
            ben.isessence= in.readInt();
            ben.isRecommend= in.readString();
            ben.isBanned= in.readString();
            ben.quanzi= in.readParcelable(QuanziNew.class.getClassLoader());
            ben.qzid= in.readString();
            ben.collection_id= in.readString();
            ben.videoid= in.readString();
            // The last read must match the last write. Any value appended to writeToParcel needs
            // its read added here, after this one.
            ben.video= in.readParcelable(StarPlanVideoDetailResponse.class.getClassLoader());
            return ben;
        }
        @Override
        public QuanziHuatiMessagesingle[] newArray(int size) {
            return new QuanziHuatiMessagesingle[size];
        }
    };
}
