/*
 * Describes the user attached to a HoldChampion: head image, id, nickname, an idol number and a
 * VIP marker. Every field except the image is kept as a plain string. It nests HoldChampionHead
 * and is both Parcelable and Serializable, so a whole HoldChampion can be passed in either form.
 */
package com.ixrivex.android.activity.main.ranklist.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;

import java.io.Serializable;

public class HoldChampionUser extends ResponseBase implements Parcelable, Serializable {
    private static final long serialVersionUID = 8923901991882l;

    /**
     * Java serialization of this class works only while HoldChampionHead stays Serializable, which
     * it is.
     */
    private HoldChampionHead image;
    private String _id;
    private String nickname;
    private String idol_num;
    private String is_vip;


    public HoldChampionHead getImage() {
        return image;
    }

    public void setImage(HoldChampionHead image) {
        this.image = image;
    }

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

    public String getIdol_num() {
        return idol_num;
    }

    public void setIdol_num(String idol_num) {
        this.idol_num = idol_num;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    /**
     * The image is written first and must be read first. writeParcelable stores the class name
     * before the data, and a null image is read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.image, flags);
        dest.writeString(this._id);
        dest.writeString(this.nickname);
        dest.writeString(this.idol_num);
        dest.writeString(this.is_vip);
    }

    public HoldChampionUser() {
    }

    /**
     * Uses HoldChampionHead's class loader so that the nested image's CREATOR can be found.
     */
    protected HoldChampionUser(Parcel in) {
        this.image = in.readParcelable(HoldChampionHead.class.getClassLoader());
        this._id = in.readString();
        this.nickname = in.readString();
        this.idol_num = in.readString();
        this.is_vip = in.readString();
    }

    public static final Parcelable.Creator<HoldChampionUser> CREATOR = new Parcelable.Creator<HoldChampionUser>() {
        @Override
        public HoldChampionUser createFromParcel(Parcel source) {
            return new HoldChampionUser(source);
        }

        @Override
        public HoldChampionUser[] newArray(int size) {
            return new HoldChampionUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
