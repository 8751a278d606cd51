/*
 * Holds one account offered for choice at login, with its user id, phone, nickname, number, time
 * and image, plus a check flag for the chosen entry. The annotated constructor fills the six
 * server fields from JSON. check is not among them, so every account built this way starts
 * unchecked until setCheck is called. It travels through Java serialization rather than a Parcel.
 */
package com.ixrivex.android.apis.loginregister;

import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.io.Serializable;

/**
 * One account bound to the same phone number, offered for choice at login; check marks the chosen one.
 */
public class IdolAccount implements Serializable {
    /**
     * Fixed at 1; keeping it while fields change lets older serialized data still load, with
     * missing fields left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    private String userid;
    private String phone;
    private String nickname;
    /**
     * Kept as a String as received, not as a number.
     */
    private String idol_num;
    private String time;
    /**
     * Serializing an account with a non-null image needs ImgItem to be Serializable, or writing
     * throws NotSerializableException.
     */
    private ImgItem image;
    private boolean check;

    public IdolAccount() {
    }

    @JsonCreator
    public IdolAccount(@JsonProperty("userid") String userid,
            @JsonProperty("phone") String phone,
            @JsonProperty("nickname") String nickname,
            @JsonProperty("idol_num") String idol_num,
            @JsonProperty("time") String time,
            @JsonProperty("image") ImgItem image) {
        this.userid = userid;
        this.phone = phone;
        this.nickname = nickname;
        this.idol_num = idol_num;
        this.time = time;
        this.image = image;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ImgItem getImage() {
        return image;
    }

    public void setImage(ImgItem image) {
        this.image = image;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Changes only this object; no other account's flag is touched here.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public String toString() {
        return "IdolAccount{" +
                "userid='" + userid + '\'' +
                ", phone='" + phone + '\'' +
                ", nickname='" + nickname + '\'' +
                ", idol_num='" + idol_num + '\'' +
                ", time='" + time + '\'' +
                ", image=" + image +
                ", check=" + check +
                '}';
    }
}
