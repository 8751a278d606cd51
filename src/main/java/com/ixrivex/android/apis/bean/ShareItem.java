/*
 * Holds the content for a share: a title, image, text and link, plus a set of wx_app fields and a
 * score_api string. All are strings that stay null until set and are reached through getters and
 * setters. It is a plain holder with no parceling and no base response type.
 */
package com.ixrivex.android.apis.bean;

public class ShareItem {

    private String title;
    private String img;
    private String text;
    private String share_url;
    private String wx_app_url;
    private String wx_app_id;
    private String score_api;
    private String wx_app_img;
    private String wx_app_text;

    /**
     * Every field is quoted, so an unset field shows as 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "ShareItem{" +
                "title='" + title + '\'' +
                ", img='" + img + '\'' +
                ", text='" + text + '\'' +
                ", share_url='" + share_url + '\'' +
                ", wx_app_url='" + wx_app_url + '\'' +
                ", wx_app_id='" + wx_app_id + '\'' +
                ", score_api='" + score_api + '\'' +
                ", wx_app_img='" + wx_app_img + '\'' +
                ", wx_app_text='" + wx_app_text + '\'' +
                '}';
    }

    public String getWx_app_img() {
        return wx_app_img;
    }

    public void setWx_app_img(String wx_app_img) {
        this.wx_app_img = wx_app_img;
    }

    public String getWx_app_text() {
        return wx_app_text;
    }

    public void setWx_app_text(String wx_app_text) {
        this.wx_app_text = wx_app_text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getWx_app_url() {
        return wx_app_url;
    }

    public void setWx_app_url(String wx_app_url) {
        this.wx_app_url = wx_app_url;
    }

    public String getWx_app_id() {
        return wx_app_id;
    }

    public void setWx_app_id(String wx_app_id) {
        this.wx_app_id = wx_app_id;
    }

    public String getScore_api() {
        return score_api;
    }

    public void setScore_api(String score_api) {
        this.score_api = score_api;
    }
}
