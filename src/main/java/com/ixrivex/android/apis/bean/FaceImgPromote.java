/*
 * Describes one promotional splash entry: the image and its md5, how a tap opens a page, countdown
 * and display settings, a date window by day, and a star id and name. The JSON constructor fills
 * eleven fields from the response. local_path and showtime are not among its parameters, so they
 * get values only through setters or a parcel. The object also travels between components as a
 * Parcelable whose thirteen fields are written and read in one shared order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class FaceImgPromote extends ResponseBase implements Parcelable {
    public static final int OPEN_TYPE_IDOL_WEBVIEW = 1;//APP内H5页面打开。
    public static final int OPEN_TYPE_OTHER_WEBVIEW = 2;//跳转到指定网页。
    public static final int NOT_NEED_FACE_IMG = 0;//不需要脸模。
    public static final int NEED_FACE_IMG = 1;//需要脸模。





    private static final long serialVersionUID = 2149878430959797341L;
    public String img;//图片的类型
    public String md5;//图片的md5值
    /**
     * Starts at OPEN_TYPE_IDOL_WEBVIEW (1) for objects built with the no-arg constructor; the JSON
     * constructor overwrites it with the payload value.
     */
    public int open_type = OPEN_TYPE_IDOL_WEBVIEW;//1代表app内H5展现。
    public String web_url;//要访问的H5页面链接。
    /**
     * Not set from JSON; stays null until setLocal_path or a parcel supplies it.
     */
    public String local_path;//闪屏图片本地路径。
    public String title;//标题。
    public int seconds;//倒计时时间。
    /**
     * Starts at NOT_NEED_FACE_IMG (0) for no-arg objects; the JSON and parcel paths both overwrite
     * it.
     */
    public int display = NOT_NEED_FACE_IMG;//0代表给用户正常展现，1代表提前下载给用户展现。
    /**
     * Stored as the raw string from the payload; nothing in this class parses or compares the
     * dates.
     */
    public String begin_time;//开始时间,以天为单位,如:2016-08-08。
    public String end_time;//结束时间,以天为单位,如:2016-08-08。
    public int starid;//打开的页面需要，所有用户的starid均传。
    public String starname;//打开的页面需要，所有用户的starname均传。
    /**
     * Also missing from the JSON constructor, so a parsed object holds 0 here until setShowtime is
     * called.
     */
    public int showtime;//闪屏展示时间。

    /**
     * Used by the CREATOR; every field keeps its initializer, open_type 1 and display 0, until the
     * parcel reads overwrite it.
     */
    public FaceImgPromote() {
    }

    /**
     * Maps eleven JSON keys to fields in parameter order; local_path and showtime keep their
     * defaults of null and 0.
     */
    @JsonCreator
    public FaceImgPromote(
            @JsonProperty("img") String img,
            @JsonProperty("md5") String md5,
            @JsonProperty("open_type") int open_type,
            @JsonProperty("web_url") String web_url,
            @JsonProperty("title") String title,
            @JsonProperty("seconds") int seconds,
            @JsonProperty("display") int display,
            @JsonProperty("begin_time") String begin_time,
            @JsonProperty("end_time") String end_time,
            @JsonProperty("starid") int starid,
            @JsonProperty("starname") String starname) {
        this.img = img;
        this.md5 = md5;
        this.open_type = open_type;
        this.web_url = web_url;
        this.title = title;
        this.seconds = seconds;

        this.display = display;

        this.begin_time = begin_time;
        this.end_time = end_time;

        this.starid = starid;
        this.starname = starname;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getOpen_type() {
        return open_type;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getStarid() {
        return starid;
    }

    public void setStarid(int starid) {
        this.starid = starid;
    }

    public String getStarname() {
        return starname;
    }

    public void setStarname(String starname) {
        this.starname = starname;
    }

    public int getShowtime() {
        return showtime;
    }

    public void setShowtime(int showtime) {
        this.showtime = showtime;
    }

    @Override
    public String toString() {
        return "FaceImgPromote{" +
                "img='" + img + '\'' +
                ", md5='" + md5 + '\'' +
                ", open_type=" + open_type +
                ", web_url='" + web_url + '\'' +
                ", local_path='" + local_path + '\'' +
                ", title='" + title + '\'' +
                ", seconds=" + seconds +
                ", display=" + display +
                ", begin_time='" + begin_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", starid=" + starid +
                ", starname='" + starname + '\'' +
                ", showtime=" + showtime +
                '}';
    }

    public static final Parcelable.Creator<FaceImgPromote> CREATOR = new Parcelable.Creator<FaceImgPromote>() {
        @Override
        public FaceImgPromote createFromParcel(Parcel source) {
            // All thirteen fields are read back in writeToParcel's order, local_path and showtime
            // included, so a parcelled copy keeps values that JSON parsing alone never sets.
            FaceImgPromote faceImgPromote = new FaceImgPromote();

            faceImgPromote.img = source.readString();
            faceImgPromote.md5 = source.readString();
            faceImgPromote.open_type = source.readInt();
            faceImgPromote.web_url = source.readString();
            faceImgPromote.local_path = source.readString();
            faceImgPromote.title = source.readString();
            faceImgPromote.seconds = source.readInt();
            faceImgPromote.display = source.readInt();
            faceImgPromote.begin_time = source.readString();
            faceImgPromote.end_time = source.readString();
            faceImgPromote.starid = source.readInt();
            faceImgPromote.starname = source.readString();
            faceImgPromote.showtime = source.readInt();

            return faceImgPromote;
        }

        @Override
        public FaceImgPromote[] newArray(int size) {
            return new FaceImgPromote[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel format: img, md5, open_type, web_url, local_path, title,
        // seconds, display, begin_time, end_time, starid, starname, showtime; a new field must be
        // inserted at the same position here and in createFromParcel.
        dest.writeString(img);
        dest.writeString(md5);
        dest.writeInt(open_type);
        dest.writeString(web_url);
        dest.writeString(local_path);
        dest.writeString(title);
        dest.writeInt(seconds);
        dest.writeInt(display);
        dest.writeString(begin_time);
        dest.writeString(end_time);
        dest.writeInt(starid);
        dest.writeString(starname);
        dest.writeInt(showtime);
    }
}
