/*
 * Holds the custom entry of the personal page as three strings: an icon, a text kept as txt, and a
 * link url. Each is read and set through a plain getter and setter, and the empty constructor
 * leaves all three null until set.
 */
package com.ixrivex.android.apis.bean.personal;

/**
 * The custom entry shown on the personal page: icon, text and link.
 */
public class CustomAdDetail {
    private String icon;
    private String txt;
    private String url;

    public CustomAdDetail() {
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "CustomAdDetail{" +
                "icon='" + icon + '\'' +
                ", txt='" + txt + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
