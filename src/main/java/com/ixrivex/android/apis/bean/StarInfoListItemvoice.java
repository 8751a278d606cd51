/*
 * Holds four string arrays taken from the JSON keys signin_success, care_success, push and social,
 * and keeps every one of them non-null. The constructors and setters replace a null array with a
 * one-element array that holds an empty string. As a Parcelable it writes each array's length
 * followed by the array, in a fixed order. CREATOR reads the four back in that order into arrays
 * of the recorded sizes, assigning the fields directly. It also implements Serializable with its
 * own serialVersionUID.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.io.Serializable;
import java.util.Arrays;

public class StarInfoListItemvoice implements Parcelable, Serializable {
    /** 序列化版本号 */
    private static final long serialVersionUID = 872390113104L;

    /**
     * Getters return the stored array itself and setters store the given reference, so a caller
     * that edits a returned array changes this object.
     */
    private String[] signin_success;
    private String[] care_success;

    private String[] push;
    private String[] social;

    /**
     * No field has an initializer, so every check below is true here and a new instance starts
     * with four one-element arrays. For example push becomes {""}, which toString prints as
     * push=[].
     */
    public StarInfoListItemvoice() {
        super();
        // 为空时填充一个空字符串
        if (signin_success == null) {
            signin_success = new String[1];
            String emptyStr = new String();
            signin_success[0] = emptyStr;
        }

        if (care_success == null) {
            care_success = new String[1];
            String emptyStr = new String();
            care_success[0] = emptyStr;
        }

        if (push == null) {
            push = new String[1];
            String emptyStr = new String();
            push[0] = emptyStr;
        }

        if (social == null) {
            social = new String[1];
            String emptyStr = new String();
            social[0] = emptyStr;
        }
    }

    /**
     * brief: 实例化，在json解析时使用
     */
    @JsonCreator
    public StarInfoListItemvoice(@JsonProperty("signin_success") String[] signin_success,
                                 @JsonProperty("care_success") String[] care_success,
                                 @JsonProperty("push") String[] push,
                                 @JsonProperty("social") String[] social) {
        super(); // 默认 构造方法
        // The arguments are stored first, and the checks below test the parameters, not the
        // fields. Only arrays that arrived null are overwritten, so a JSON array that is present
        // but empty stays a zero-length array.
        this.signin_success = signin_success;
        this.care_success = care_success;
        this.push = push;
        this.social = social;

        // 为空时填充一个空字符串
        if (signin_success == null) {
            this.signin_success = new String[1];
            String emptyStr = new String();
            this.signin_success[0] = emptyStr;
        }

        if (care_success == null) {
            this.care_success = new String[1];
            String emptyStr = new String();
            this.care_success[0] = emptyStr;
        }

        if (push == null) {
            this.push = new String[1];
            String emptyStr = new String();
            this.push[0] = emptyStr;
        }

        if (social == null) {
            this.social = new String[1];
            String emptyStr = new String();
            this.social[0] = emptyStr;
        }

    }

    /**
     * @return signin_success
     */
    public String[] getSignin_success() {
        return signin_success;
    }

    /**
     * @param signin_success the signin_success to set
     */
    public void setSignin_success(String[] signin_success) {
        this.signin_success = signin_success;
        // Same null rule as the constructors; an empty array passed in is kept as it is, not
        // replaced by the placeholder.
        if (signin_success == null) {
            this.signin_success = new String[1];
            String emptyStr = new String();
            this.signin_success[0] = emptyStr;
        }
    }

    /**
     * @return care_success
     */
    public String[] getCare_success() {
        return care_success;
    }

    /**
     * @param care_success the care_success to set
     */
    public void setCare_success(String[] care_success) {
        this.care_success = care_success;
        if (care_success == null) {
            this.care_success = new String[1];
            String emptyStr = new String();
            this.care_success[0] = emptyStr;
        }
    }

    /**
     * @return push
     */
    public String[] getPush() {
        return push;
    }

    /**
     * @param push the push to set
     */
    public void setPush(String[] push) {
        this.push = push;
        if (push == null) {
            this.push = new String[1];
            String emptyStr = new String();
            this.push[0] = emptyStr;
        }
    }

    /**
     * @return social
     */
    public String[] getSocial() {
        return social;
    }

    /**
     * @param social the social to set
     */
    public void setSocial(String[] social) {
        this.social = social;
        if (social == null) {
            this.social = new String[1];
            String emptyStr = new String();
            this.social[0] = emptyStr;
        }
    }

    @Override
    public String toString() {
        return "StarInfoListItemvoice{" +
                "signin_success=" + Arrays.toString(signin_success) +
                ", care_success=" + Arrays.toString(care_success) +
                ", push=" + Arrays.toString(push) +
                ", social=" + Arrays.toString(social) +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This extra count lets CREATOR allocate an array of the right size, because
        // readStringArray fills an array the caller supplies. For {"a","b"} the parcel holds 2
        // from here, then writeStringArray's own length prefix and the two strings.
        if (signin_success != null) {
            parcel.writeInt(signin_success.length);
        } else {
            parcel.writeInt(0);
        }
        // The four arrays go out in a fixed order that CREATOR reads back one for one; reordering
        // either side shifts every later value.
        parcel.writeStringArray(this.signin_success);

        if (care_success != null) {
            parcel.writeInt(care_success.length);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeStringArray(this.care_success);

        if (push != null) {
            parcel.writeInt(push.length);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeStringArray(this.push);

        if (social != null) {
            parcel.writeInt(social.length);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeStringArray(this.social);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StarInfoListItemvoice> CREATOR = new Parcelable.Creator<StarInfoListItemvoice>() {
        @Override
        public StarInfoListItemvoice createFromParcel(Parcel parcel) {

            // The no-argument constructor fills all four fields with placeholders first, and the
            // reads below then replace each of them.
            StarInfoListItemvoice starInfoListItemvoice = new StarInfoListItemvoice();

            int imageLength1 = parcel.readInt();
            // Assigning the field directly skips the setter's null rule, so a count of 0 yields a
            // zero-length array rather than the one-empty-string placeholder.
            starInfoListItemvoice.signin_success = new String[imageLength1];
            parcel.readStringArray(starInfoListItemvoice.signin_success);

            int imageLength2 = parcel.readInt();
            starInfoListItemvoice.care_success = new String[imageLength2];
            parcel.readStringArray(starInfoListItemvoice.care_success);

            int imageLength3 = parcel.readInt();
            starInfoListItemvoice.push = new String[imageLength3];
            parcel.readStringArray(starInfoListItemvoice.push);

            int imageLength4 = parcel.readInt();
            starInfoListItemvoice.social = new String[imageLength4];
            parcel.readStringArray(starInfoListItemvoice.social);

            return starInfoListItemvoice;
        }

        @Override
        public StarInfoListItemvoice[] newArray(int size) {
            return new StarInfoListItemvoice[size];
        }
    };

}
