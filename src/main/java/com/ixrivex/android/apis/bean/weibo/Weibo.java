/*
 * Holds one post with its author, pictures, page card, image list and comments, and may nest the
 * post it forwards as another Weibo. Instances come from JSON through the annotated constructor or
 * are rebuilt from a Parcel. writeToParcel and the Parcel constructor must keep the same ten-step
 * field order. Both walk into retweeted_status, so a forwarded post travels whole inside its
 * parent.
 */
package com.ixrivex.android.apis.bean.weibo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.IdolPic;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.List;

/**
 * One weibo post of a star, with the post it forwards (retweeted_status) if any.
 */
public class Weibo implements Parcelable {
    private String id;
    private String text;
    private String source;
    private String weibo_url;
    private WeiboUser user;
    private WeiboPics[] pics;
    private WeiboPageinfo page_info;
    /**
     * Another post of the same type, null when nothing is forwarded; a chain of forwards is
     * parcelled and printed one level per nested object.
     */
    private Weibo retweeted_status;
    private List<IdolPic> idol_pics;
    private WeiboComments comments;

    public Weibo() {
    }

    /**
     * Sets all ten fields at once; the empty constructor leaves every field null.
     */
    @JsonCreator
    public Weibo(@JsonProperty("id") String id,
            @JsonProperty("text") String text,
            @JsonProperty("source") String source,
            @JsonProperty("weibo_url") String weibo_url,
            @JsonProperty("user") WeiboUser user,
            @JsonProperty("pics") WeiboPics[] pics,
            @JsonProperty("page_info") WeiboPageinfo page_info,
            @JsonProperty("retweeted_status") Weibo retweeted_status,
            @JsonProperty("idol_pics") List<IdolPic> idol_pics,
            @JsonProperty("comments") WeiboComments comments) {
        this.id = id;
        this.text = text;
        this.source = source;
        this.weibo_url = weibo_url;
        this.user = user;
        this.pics = pics;
        this.page_info = page_info;
        this.retweeted_status = retweeted_status;
        this.idol_pics = idol_pics;
        this.comments = comments;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getWeibo_url() {
        return weibo_url;
    }

    public void setWeibo_url(String weibo_url) {
        this.weibo_url = weibo_url;
    }

    public WeiboUser getUser() {
        return user;
    }

    public void setUser(WeiboUser user) {
        this.user = user;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this post.
     */
    public WeiboPics[] getPics() {
        return pics;
    }

    public void setPics(WeiboPics[] pics) {
        this.pics = pics;
    }

    public WeiboPageinfo getPage_info() {
        return page_info;
    }

    public void setPage_info(WeiboPageinfo page_info) {
        this.page_info = page_info;
    }

    public Weibo getRetweeted_status() {
        return retweeted_status;
    }

    public void setRetweeted_status(Weibo retweeted_status) {
        this.retweeted_status = retweeted_status;
    }

    public List<IdolPic> getIdol_pics() {
        return idol_pics;
    }

    public void setIdol_pics(List<IdolPic> idol_pics) {
        this.idol_pics = idol_pics;
    }

    public WeiboComments getComments() {
        return comments;
    }

    public void setComments(WeiboComments comments) {
        this.comments = comments;
    }

    @Override
    public String toString() {
        // Prints pics with Arrays.toString, so their contents show instead of an array identity,
        // and prints retweeted_status through its own toString, so nested posts appear inline.
        return "Weibo{" +
                "id='" + id + '\'' +
                ", text='" + text + '\'' +
                ", source='" + source + '\'' +
                ", weibo_url='" + weibo_url + '\'' +
                ", user=" + user +
                ", pics=" + java.util.Arrays.toString(pics) +
                ", page_info=" + page_info +
                ", retweeted_status=" + retweeted_status +
                ", idol_pics=" + idol_pics +
                ", comments=" + comments +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings come first, then the nested objects. The reading constructor below repeats
        // exactly this order, and a mismatch would shift every later read.
        dest.writeString(this.id);
        dest.writeString(this.text);
        dest.writeString(this.source);
        dest.writeString(this.weibo_url);
        // writeParcelable records the class name before the data, so null is allowed and the
        // reader needs a class loader to find the type.
        dest.writeParcelable(this.user, flags);
        dest.writeTypedArray(this.pics, flags);
        dest.writeParcelable(this.page_info, flags);
        dest.writeParcelable(this.retweeted_status, flags);
        // idol_pics goes through writeTypedList, which stores no class names, so the reader must
        // name IdolPic.CREATOR; a null list is stored as a null marker.
        dest.writeTypedList(this.idol_pics);
        dest.writeParcelable(this.comments, flags);
    }

    protected Weibo(Parcel in) {
        this.id = in.readString();
        this.text = in.readString();
        this.source = in.readString();
        this.weibo_url = in.readString();
        this.user = in.readParcelable(WeiboUser.class.getClassLoader());
        this.pics = in.createTypedArray(WeiboPics.CREATOR);
        this.page_info = in.readParcelable(WeiboPageinfo.class.getClassLoader());
        this.retweeted_status = in.readParcelable(Weibo.class.getClassLoader());
        // createTypedArrayList builds an ArrayList, so after a round trip idol_pics is an
        // ArrayList whatever List type it held before.
        this.idol_pics = in.createTypedArrayList(IdolPic.CREATOR);
        this.comments = in.readParcelable(WeiboComments.class.getClassLoader());
    }

    public static final Parcelable.Creator<Weibo> CREATOR = new Parcelable.Creator<Weibo>() {
        @Override
        public Weibo createFromParcel(Parcel source) {
            return new Weibo(source);
        }

        @Override
        public Weibo[] newArray(int size) {
            return new Weibo[size];
        }
    };
}
