/*
 * Holds one group member as the server's JSON gives it and carries it between screens as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order, because a
 * parcel stores values without names.
 */
package com.ixrivex.android.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.chat.bean.cluster.HeadImage;

/**
 * A group member or admin as the chat server lists it: user id, nickname, head image and idol
 * number. Parcelled in declaration order.
 */
public class AdminIdol implements Parcelable {
    private String _id;// 用户ID
    private String nickname;// 昵称
    private HeadImage image;// 头像
    private String idol_num;// 爱豆号

    public String get_id() {
        return _id;
    }

    public String getNickname() {
        return nickname;
    }

    public HeadImage getImage() {
        return image;
    }

    public String getIdol_num() {
        return idol_num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.nickname);
        // The head image is a nested Parcelable, so it is written as one value with its own
        // creator.
        dest.writeParcelable(this.image, flags);
        dest.writeString(this.idol_num);
    }

    public AdminIdol() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote: id, nickname, image, idol number. Changing
     * one side without the other shifts every later value.
     */
    protected AdminIdol(Parcel in) {
        this._id = in.readString();
        this.nickname = in.readString();
        // Uses HeadImage's class loader so the image's creator can be found when it is read back.
        this.image = in.readParcelable(HeadImage.class.getClassLoader());
        this.idol_num = in.readString();
    }

    public static final Parcelable.Creator<AdminIdol> CREATOR = new Parcelable.Creator<AdminIdol>() {
        @Override
        public AdminIdol createFromParcel(Parcel source) {
            return new AdminIdol(source);
        }

        @Override
        public AdminIdol[] newArray(int size) {
            return new AdminIdol[size];
        }
    };
}
