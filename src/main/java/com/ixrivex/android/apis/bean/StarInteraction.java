/*
 * Mutable response bean for one interaction entry, tagged by type as TYPE_COMMENT or
 * TYPE_RECOMMENT. It holds the author, text, images, a long publish time, counters, reaction
 * state, and the imei, mac and ip strings. It extends ResponseBase and declares no constructor, so
 * every field starts at its Java default, null or 0, until a setter runs. Entries can nest, since
 * comment and recomment are themselves StarInteraction values and recomment_list holds a
 * Recomment_list. It is not Parcelable, so it is passed by reference or through whatever
 * ResponseBase provides.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

/**
 * 类描述：明星互动bean类
 **/
public class StarInteraction extends ResponseBase {

    /**
     * 评论
     */
    public static final int TYPE_COMMENT = 1;

    /**
     * 回复
     */
    public static final int TYPE_RECOMMENT = 2;

    /**
     * The constants name TYPE_COMMENT and TYPE_RECOMMENT, but setType accepts any int and the
     * default 0 matches neither. Code reading this must not assume one of the two was set.
     */
    private int type;
    private int rank;
    private String qzid;
    private String messageid;
    private String _id;
    private UserInfo userinfo;
    private String commentid;
    private String userid;
    private String text;
    /**
     * Unlike the wall beans, which keep public_time as a String, this one is a long numeric value.
     */
    private long public_time;
    private String imei;
    private String mac;
    private String ip;
    private int comment_num;
    /**
     * The setter stores and the getter returns the same List reference with no copy, so changes
     * made through either side show on this object.
     */
    private List<ImgItemwithId> images;
    /**
     * attitude and isattituded are plain ints here; this class defines no constants or range
     * checks for them.
     */
    private int attitude;
    private int isattituded;

    /**
     * recommentid sits beside commentid as a separate string, and nothing here links or checks the
     * two against each other.
     */
    private String recommentid;

    /**
     * A nested entry of the same type, which lets an entry carry a related comment or reply
     * object. Both comment and recomment stay null unless a setter assigns them.
     */
    private StarInteraction comment;

    private StarInteraction recomment;

    /**
     * Held as a single Recomment_list object rather than a java.util.List, and it is null until
     * set.
     */
    private Recomment_list recomment_list;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getAttitude() {
        return attitude;
    }

    public void setAttitude(int attitude) {
        this.attitude = attitude;
    }

    public int getIsattituded() {
        return isattituded;
    }

    public void setIsattituded(int isattituded) {
        this.isattituded = isattituded;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<ImgItemwithId> getImages() {
        return images;
    }

    public void setImages(List<ImgItemwithId> images) {
        this.images = images;
    }

    public long getPublic_time() {
        return public_time;
    }

    public void setPublic_time(long public_time) {
        this.public_time = public_time;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getQzid() {
        return qzid;
    }

    public void setQzid(String qzid) {
        this.qzid = qzid;
    }

    public String getMessageid() {
        return messageid;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public String getCommentid() {
        return commentid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public String getRecommentid() {
        return recommentid;
    }

    public void setRecommentid(String recommentid) {
        this.recommentid = recommentid;
    }

    public StarInteraction getComment() {
        return comment;
    }

    public void setComment(StarInteraction comment) {
        this.comment = comment;
    }

    public StarInteraction getRecomment() {
        return recomment;
    }

    public void setRecomment(StarInteraction recomment) {
        this.recomment = recomment;
    }

    public Recomment_list getRecomment_list() {
        return recomment_list;
    }

    public void setRecomment_list(Recomment_list recomment_list) {
        this.recomment_list = recomment_list;
    }
}
