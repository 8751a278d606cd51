/*
 * Holds one star's ranking entry as plain fields set one by one through setters: an int star id,
 * display strings, a long last_second and a web url. Nothing here parses sort_list or com_str;
 * they pass through as strings.
 */
package com.ixrivex.android.apis.bean;

/**
 * The star's place in the spring festival ranking, shown in the rank page.
 */
public class SFItem {
    /**
     * A plain int, 0 when unset.
     */
    private int starid;
    private String name;
    private String title;
    private String sort_list;
    private String com_str;
    /**
     * A long that stays 0 until setLast_second runs; no sign or range check applies.
     */
    private long last_second;
    private String web_url;

    public SFItem() {
    }

    public int getStarid() {
        return starid;
    }

    public void setStarid(int starid) {
        this.starid = starid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSort_list() {
        return sort_list;
    }

    public void setSort_list(String sort_list) {
        this.sort_list = sort_list;
    }

    public String getCom_str() {
        return com_str;
    }

    public void setCom_str(String com_str) {
        this.com_str = com_str;
    }

    public long getLast_second() {
        return last_second;
    }

    public void setLast_second(long last_second) {
        this.last_second = last_second;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    @Override
    public String toString() {
        // Numbers print bare and strings in single quotes, so starid 5 with no name prints
        // starid=5, name='null'.
        return "SFItem{" +
                "starid=" + starid +
                ", name='" + name + '\'' +
                ", title='" + title + '\'' +
                ", sort_list='" + sort_list + '\'' +
                ", com_str='" + com_str + '\'' +
                ", last_second=" + last_second +
                ", web_url='" + web_url + '\'' +
                '}';
    }
}
