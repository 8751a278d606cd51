/*
 * Holds one light-wall post decoded from JSON and lets it cross Android component or process
 * boundaries as a Parcelable. The JSON framework fills it through the annotated constructor.
 * writeToParcel flattens the fields, and CREATOR rebuilds them from the parcel. Because a Parcel
 * carries no field names, those two must write and read the same fields in the same order. Getters
 * and setters give plain access to the public fields.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.UserCommentList;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class GetUserLightwallSingleResponse extends ResponseBase implements Parcelable {
    private static final long serialVersionUID = 1L;
    public String _id;  //光影wall ID

    public String text; //文本信息

    public ImgItemwithId[] images;    // 图片信息

    public UserInfo userinfo;    //用户信息

    public int attitude; //点赞信息

    public String public_time;  // 发表时间

    public UserCommentList comments;      //评论列表

    public int isattituded;     //是否点过赞


    /**
     * Leaves every field at its Java default; createFromParcel starts from this object and assigns
     * the fields one by one.
     */
    public GetUserLightwallSingleResponse() {
    }

    @JsonCreator
    public GetUserLightwallSingleResponse(
            @JsonProperty("_id") String _id,
            @JsonProperty("text") String text,
            @JsonProperty("images") ImgItemwithId[] images,
            @JsonProperty("userinfo") UserInfo userinfo,
            @JsonProperty("attitude") int attitude,
            @JsonProperty("public_time") String public_time,
            @JsonProperty("comments") UserCommentList comments,
            @JsonProperty("isattituded") int isattituded) {
        this._id = _id;
        this.text = text;
        this.images = images;
        this.userinfo = userinfo;
        this.attitude = attitude;
        this.public_time = public_time;
        this.comments = comments;
        this.isattituded = isattituded;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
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

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public int getAttitude() {
        return attitude;
    }

    public void setAttitude(int attitude) {
        this.attitude = attitude;
    }

    public String getPublic_time() {
        return public_time;
    }

    public void setPublic_time(String public_time) {
        this.public_time = public_time;
    }

    public UserCommentList getComments() {
        return comments;
    }

    public void setComments(UserCommentList comments) {
        this.comments = comments;
    }

    public int getIsattituded() {
        return isattituded;
    }

    public void setIsattituded(int isattituded) {
        this.isattituded = isattituded;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each image element rather than the array's identity hash, and
        // prints "null" when no array was set.
        return "GetUserLightwallSingleResponse [_id=" + _id + ", text=" + text + ", images="
                + Arrays.toString(images) + ", userinfo=" + userinfo + ", attitude="
                + attitude + ", comments=" + comments + ", public_time=" + public_time + ", isattituded=" + isattituded + "]";
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is _id, text, image count, images, userinfo, attitude, comments,
        // public_time, isattituded; createFromParcel reads in exactly this order, so adding or
        // moving a field needs the same change there.
        dest.writeString(_id);
        dest.writeString(text);
        // A null images array is written as an empty one, so after a round trip the field is an
        // empty array rather than null.
        ImgItemwithId[] imgs = images != null ? images : new ImgItemwithId[0];
        // The count goes first so the reader can allocate an array of the right size before
        // filling it; for three images this writes 3.
        dest.writeInt(imgs.length);
        dest.writeTypedArray(imgs, 1701181);
        dest.writeParcelable(userinfo, 1784380);
        dest.writeInt(attitude);
        dest.writeParcelable(comments, 1784381);
        dest.writeString(public_time);
        dest.writeInt(isattituded);
    }

    public static final Parcelable.Creator<GetUserLightwallSingleResponse> CREATOR = new Parcelable.Creator<GetUserLightwallSingleResponse>() {

        @Override
        public GetUserLightwallSingleResponse createFromParcel(Parcel source) {
            GetUserLightwallSingleResponse lightwallResponse = new GetUserLightwallSingleResponse();
            lightwallResponse._id = source.readString();
            lightwallResponse.text = source.readString();
            // Allocates from the count written above, because readTypedArray fills an existing
            // array whose length must match what was written.
            lightwallResponse.images = new ImgItemwithId[source.readInt()];
            source.readTypedArray(lightwallResponse.images, ImgItemwithId.CREATOR);
            // Passing the expected type's class loader lets the nested Parcelable's CREATOR be
            // found; a userinfo written as null comes back as null.
            lightwallResponse.userinfo = (UserInfo) source.readParcelable(UserInfo.class.getClassLoader());
            lightwallResponse.attitude = source.readInt();
            lightwallResponse.comments = (UserCommentList) source.readParcelable(UserCommentList.class.getClassLoader());
            lightwallResponse.public_time = source.readString();
            lightwallResponse.isattituded = source.readInt();
            return lightwallResponse;
        }


        @Override
        public GetUserLightwallSingleResponse[] newArray(int size) {
            // Required by Parcelable.Creator so that arrays of this class can be allocated.
            return new GetUserLightwallSingleResponse[size];
        }

    };
}
