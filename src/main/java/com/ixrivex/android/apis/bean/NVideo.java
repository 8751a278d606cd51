/*
 * Holds twelve fields describing a video item (ids, text, like count and flag, author details and
 * image links) and carries them between Android components as a Parcel. writeToParcel writes the
 * fields in one fixed order, and the protected Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so the two lists must always be edited together. The public no-arg
 * constructor and the setters let a caller build an instance by hand, and the getters read it
 * back. Nothing validates or derives any value.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NVideo  implements Parcelable{
    /**
     * Android looks up this public static CREATOR field by name when unparceling. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an empty array of the
     * requested size for the framework to fill.
     */
    public static final Creator<NVideo> CREATOR = new Creator<NVideo>() {
        public NVideo createFromParcel(Parcel source) {
            return new NVideo(source);
        }

        public NVideo[] newArray(int size) {
            return new NVideo[size];
        }
    };
    private String _id;             //评论id
    private int sid;                //视频id
    private String star_name;       //明星名
    private String title;           //评论内容
    private String source_url;      //视频来源
    private int likes;              //点赞数
    private int is_like;            //是否点赞
    private String author_name;     //用户名
    private String author_head_img; //用户头像
    private String author_id;       //用户id
    private String cover_img;       //视频封面图
    private String url_info;

    /**
     * Reads fields strictly in the order writeToParcel wrote them: 1 string, 1 int, 3 strings, 2
     * ints, 5 strings. Parcel values carry no field names, so swapping two reads, for example sid
     * before _id, would take a value from the wrong position and shift every later field.
     */
    protected NVideo(Parcel source) {
        _id=source.readString();
        sid=source.readInt();
        star_name=source.readString();
        title=source.readString();
        source_url=source.readString();
        likes=source.readInt();
        is_like=source.readInt();
        author_name=source.readString();
        author_head_img=source.readString();
        author_id=source.readString();
        cover_img=source.readString();
        url_info=source.readString();
    }

    /**
     * Lists every field and quotes the strings; a null String prints as the bare text null inside
     * the quotes, e.g. title='null'.
     */
    @Override
    public String toString() {
        return "NVideo{" +
                "_id='" + _id + '\'' +
                ", sid=" + sid +
                ", star_name='" + star_name + '\'' +
                ", title='" + title + '\'' +
                ", source_url='" + source_url + '\'' +
                ", likes=" + likes +
                ", is_like=" + is_like +
                ", author_name='" + author_name + '\'' +
                ", author_head_img='" + author_head_img + '\'' +
                ", author_id='" + author_id + '\'' +
                ", cover_img='" + cover_img + '\'' +
                ", url_info='" + url_info + '\'' +
                '}';
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getStar_name() {
        return star_name;
    }

    public void setStar_name(String star_name) {
        this.star_name = star_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource_url() {
        return source_url;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getAuthor_head_img() {
        return author_head_img;
    }

    public void setAuthor_head_img(String author_head_img) {
        this.author_head_img = author_head_img;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getUrl_info() {
        return url_info;
    }

    public void setUrl_info(String url_info) {
        this.url_info = url_info;
    }

    /**
     * Lets a caller build the object through setters; until they are set, every String is null and
     * every int is 0.
     */
    public NVideo() {
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only case the describeContents
     * bit mask marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same sequence the Parcel constructor reads. flags is not used because every field
     * is a String or an int. A null String is written as a null marker and read back as null, so
     * unset fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeInt(sid);
        dest.writeString(star_name);
        dest.writeString(title);
        dest.writeString(source_url);
        dest.writeInt(likes);
        dest.writeInt(is_like);
        dest.writeString(author_name);
        dest.writeString(author_head_img);
        dest.writeString(author_id);
        dest.writeString(cover_img);
        dest.writeString(url_info);
    }
}
