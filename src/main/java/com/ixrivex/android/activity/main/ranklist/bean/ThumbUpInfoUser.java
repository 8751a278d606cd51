/*
 * Holds a user's id, nickname and head image as a Parcelable, using the chat module's HeadImage
 * for the picture. DotLikeFansListAdapter reads this type through ThumbUpInfoUsers for each row's
 * avatar and nickname.
 */
package com.ixrivex.android.activity.main.ranklist.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.chat.bean.cluster.HeadImage;

public class ThumbUpInfoUser implements Parcelable {
    private String _id;
    private String nickname;
    /**
     * The adapter reads getMiddle_pic from this image and shows the default avatar when the image
     * is null.
     */
    private HeadImage image;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public HeadImage getImage() {
        return image;
    }

    public void setImage(HeadImage image) {
        this.image = image;
    }

    public ThumbUpInfoUser() {
    }

    /**
     * Writes the id, nickname, then image, and the Parcel constructor reads them back in that
     * order. HeadImage's class loader is used to locate the image's CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.nickname);
        dest.writeParcelable(this.image, flags);
    }

    protected ThumbUpInfoUser(Parcel in) {
        this._id = in.readString();
        this.nickname = in.readString();
        this.image = in.readParcelable(HeadImage.class.getClassLoader());
    }

    public static final Parcelable.Creator<ThumbUpInfoUser> CREATOR = new Parcelable.Creator<ThumbUpInfoUser>() {
        @Override
        public ThumbUpInfoUser createFromParcel(Parcel source) {
            return new ThumbUpInfoUser(source);
        }

        @Override
        public ThumbUpInfoUser[] newArray(int size) {
            return new ThumbUpInfoUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
