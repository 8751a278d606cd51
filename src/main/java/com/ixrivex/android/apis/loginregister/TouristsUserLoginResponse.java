/*
 * Holds the tourist-login reply. Each private field is filled from the JSON key named in its
 * JsonProperty annotation and is exposed through a plain getter and setter. The reply shares its
 * _id, username, nickname, image and isfirst keys with UserLoginResponse. Its token key,
 * tourist_access_token, is the same name the tourist clear-follow and combine-follow requests use
 * for their parameter.
 */
package com.ixrivex.android.apis.loginregister;

import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 游客登录接口返回数据
 */
public class TouristsUserLoginResponse extends ResponseBase {

    /**
     * Pins the Java serialization version, so serialized copies stay readable after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = -9168371562526544141L;

    @JsonProperty("_id")
    private String _id;
    @JsonProperty("username")
    private String username;
    @JsonProperty("nickname")
    private String nickname;
    @JsonProperty("image")
    private ImgItem image;
    @JsonProperty("register_time")
    private String register_time;
    /**
     * Kept as the raw string with no parsing here, so callers who need a date must parse that
     * format themselves.
     */
    @JsonProperty("last_login_time")//上次登录时间 string类型 例如：“2017-02-06 15:10:13”
    private String last_login_time;
    /**
     * care_num and fans_num are ints, so when nothing assigns them they read as 0.
     */
    @JsonProperty("care_num")
    private int care_num;
    @JsonProperty("fans_num")
    private int fans_num;
    @JsonProperty("unique_id")
    private String unique_id;
    @JsonProperty("imei")
    private String imei;
    @JsonProperty("isfirst")			//新用户校验 1:是 0:否
    private int isfirst;
    /**
     * The field name says tourists_ but the JSON key is tourist_access_token, and renaming the
     * field does not change which key fills it.
     */
    @JsonProperty("tourist_access_token")
    private String tourists_access_token;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public ImgItem getImage() {
        return image;
    }

    public void setImage(ImgItem image) {
        this.image = image;
    }

    public String getRegister_time() {
        return register_time;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public int getCare_num() {
        return care_num;
    }

    public void setCare_num(int care_num) {
        this.care_num = care_num;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getIsfirst() {
        return isfirst;
    }

    public void setIsfirst(int isfirst) {
        this.isfirst = isfirst;
    }

    public String getTourists_access_token() {
        return tourists_access_token;
    }

    public void setTourists_access_token(String tourists_access_token) {
        this.tourists_access_token = tourists_access_token;
    }

    /**
     * Lists all 12 fields in declaration order, quotes the string values and shows image through
     * ImgItem's own toString.
     */
    @Override
    public String toString() {
        return "TouristsUserLoginResponse{" +
                "_id='" + _id + '\'' +
                ", username='" + username + '\'' +
                ", nickname='" + nickname + '\'' +
                ", image=" + image +
                ", register_time='" + register_time + '\'' +
                ", last_login_time='" + last_login_time + '\'' +
                ", care_num=" + care_num +
                ", fans_num=" + fans_num +
                ", unique_id='" + unique_id + '\'' +
                ", imei='" + imei + '\'' +
                ", isfirst=" + isfirst +
                ", tourists_access_token='" + tourists_access_token + '\'' +
                '}';
    }
}
