/*
 * Result of publishing a comment: the ok status, an error code and description, and the created
 * comment. Fields bind from JSON by key and can also be rebuilt in code through the four-argument
 * constructor. The class is Parcelable, so it can cross Android component boundaries.
 * writeToParcel and the protected Parcel constructor must keep the same field order, and CREATOR
 * routes unparcelling through that constructor.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 提交评论 返回体
 */
public class IdolsocialDetailcommentMessagecommentResponse extends ResponseBase
        implements Parcelable {

    private static final long serialVersionUID = -3190139458967198962L;

    /**
     * Builds a response directly from values, without JSON, in the same field order as the parcel
     * layout.
     */
    public IdolsocialDetailcommentMessagecommentResponse(String ok,
                                                         int error_code, //错误码
                                                         String error_description,//错误详细
                                                         QuanziHuatiMessagecomment comment//评论实体

    ) {
        this.ok = ok;
        this.error_code = error_code;
        this.error_description = error_description;
        this.comment = comment;
    }

    /**
     * No-argument constructor; strings and comment start null and error_code starts at 0.
     */
    public IdolsocialDetailcommentMessagecommentResponse()
    {

    }

    @JsonProperty("ok")
    public String ok;

    /**
     * A primitive int, so a missing code reads as 0.
     */
    @JsonProperty("error_code")
    public int error_code;

    @JsonProperty("error_description")
    public String error_description;

    /**
     * The created comment; it is written as a nested Parcelable, so QuanziHuatiMessagecomment must
     * itself implement Parcelable.
     */
    @JsonProperty("comment")
    public QuanziHuatiMessagecomment comment;

    public String getOk() {
        return ok;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_description() {
        return error_description;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }

    public QuanziHuatiMessagecomment getComment() {
        return comment;
    }

    public void setComment(QuanziHuatiMessagecomment comment) {
        this.comment = comment;
    }

    /**
     * Strings are wrapped in single quotes, and the comment is printed through its own toString.
     */
    @Override
    public String toString() {
        return "IdolsocialDetailcommentMessagecommentResponse{" +
                "ok='" + ok + '\'' +
                ", error_code=" + error_code +
                ", error_description='" + error_description + '\'' +
                ", comment=" + comment +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is ok, error_code, error_description, comment; the Parcel constructor reads
        // in exactly this order, so reordering either side corrupts every later field.
        dest.writeString(this.ok);
        dest.writeInt(this.error_code);
        dest.writeString(this.error_description);
        // writeParcelable records the concrete class and handles a null comment, which reads back
        // as null.
        dest.writeParcelable(this.comment, flags);
    }

    /**
     * Reads fields in the order writeToParcel wrote them. The class loader from
     * QuanziHuatiMessagecomment lets readParcelable find that class when unparcelling.
     */
    protected IdolsocialDetailcommentMessagecommentResponse(Parcel in) {
        this.ok = in.readString();
        this.error_code = in.readInt();
        this.error_description = in.readString();
        this.comment = in.readParcelable(QuanziHuatiMessagecomment.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances; it delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<IdolsocialDetailcommentMessagecommentResponse> CREATOR = new Parcelable.Creator<IdolsocialDetailcommentMessagecommentResponse>() {
        @Override
        public IdolsocialDetailcommentMessagecommentResponse createFromParcel(Parcel source) {
            return new IdolsocialDetailcommentMessagecommentResponse(source);
        }

        @Override
        public IdolsocialDetailcommentMessagecommentResponse[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new IdolsocialDetailcommentMessagecommentResponse[size];
        }
    };
}
