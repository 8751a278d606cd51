/*
 * Holds the fields of one draw reply as plain mutable state: the no-arg constructor leaves the
 * ints at 0 and the strings null, and each setter overwrites one field with no check. Getters hand
 * back the stored value unchanged, and toString lays every field out in declaration order for
 * logging.
 */
package com.ixrivex.android.apis.bean;

/**
 * The daily welfare draw, and the reply to a draw.
 */
public class Draw {
    /**
     * Stays 0 until setOk is called, so a reply that never sets this value reads the same as an
     * explicit 0.
     */
    private int ok;
    private String msg;
    /**
     * Has the same default of 0 as ok, and no range is enforced, so any int that is set is kept as
     * it is.
     */
    private int status;
    private String title;
    private String text;
    private String icon;
    private String button;
    private String button_text;
    private String jump_link;
    private String star_hit_band;
    /**
     * Kept as a raw string; nothing here splits or parses it.
     */
    private String star_rank_list;

    public Draw() {
    }

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public String getJump_link() {
        return jump_link;
    }

    public void setJump_link(String jump_link) {
        this.jump_link = jump_link;
    }

    public String getStar_hit_band() {
        return star_hit_band;
    }

    public void setStar_hit_band(String star_hit_band) {
        this.star_hit_band = star_hit_band;
    }

    public String getStar_rank_list() {
        return star_rank_list;
    }

    public void setStar_rank_list(String star_rank_list) {
        this.star_rank_list = star_rank_list;
    }

    @Override
    public String toString() {
        // Ints are printed bare and strings inside single quotes; a null string shows as 'null',
        // so an unset title prints title='null' instead of failing.
        return "Draw{" +
                "ok=" + ok +
                ", msg='" + msg + '\'' +
                ", status=" + status +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", icon='" + icon + '\'' +
                ", button='" + button + '\'' +
                ", button_text='" + button_text + '\'' +
                ", jump_link='" + jump_link + '\'' +
                ", star_hit_band='" + star_hit_band + '\'' +
                ", star_rank_list='" + star_rank_list + '\'' +
                '}';
    }
}
