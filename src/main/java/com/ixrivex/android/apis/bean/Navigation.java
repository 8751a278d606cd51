/*
 * Holds one navigation entry: a name, type, icon, color, target link, red-dot and carousel flags,
 * a news count and the last search text. It extends ResponseBase and adds only plain fields with
 * getters and setters, plus toString; there is no parsing, validation or derived value. The int
 * constants name link codes and a carousel flag, but nothing in this class checks the stored ints
 * against them.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

/**
 * Function: 底部导航栏
 *
 */
public class Navigation extends ResponseBase {


    /**
     * @Description 默认链接类型，跳转偶像答app
     */
    public static final int LINK_TYPE_IDOL = 1;
    /**
     * @Description 跳转到网页的链接
     */
    public static final int LINK_TYPE_WEBVIEW = 2;

    /**
     * Third link code after LINK_TYPE_IDOL and LINK_TYPE_WEBVIEW; its name lacks the TYPE part, so
     * a search for LINK_TYPE_ will miss it.
     */
    public static final int LINK_JOIN_DIALOG = 3;

    /**
     * @Description 标记为有轮波图
     */
    public static final int HAS_LUNBO = 1;
    private String name;
    private String type;
    /**
     * Stored as an int rather than a boolean, so any value, including values other than 0 and 1,
     * is kept as given.
     */
    private int showRedPoint;
    /**
     * On a new instance this is 0, which does not equal HAS_LUNBO (1); the setter accepts any int.
     */
    private int has_lunbotu;
    /**
     * setLink_type does not reject values outside the three LINK_ codes (1, 2, 3); whatever is set
     * is stored and returned unchanged.
     */
    private int link_type;
    private String color;
    private String icon;
    private String link;
    private int newsNumber;
    private String lastSearch;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(int showRedPoint) {
        this.showRedPoint = showRedPoint;
    }

    public int getHas_lunbotu() {
        return has_lunbotu;
    }

    public void setHas_lunbotu(int has_lunbotu) {
        this.has_lunbotu = has_lunbotu;
    }

    public int getLink_type() {
        return link_type;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getNewsNumber() {
        return newsNumber;
    }

    public void setNewsNumber(int newsNumber) {
        this.newsNumber = newsNumber;
    }

    public String getLastSearch() {
        return lastSearch;
    }

    public void setLastSearch(String lastSearch) {
        this.lastSearch = lastSearch;
    }

    public Navigation() {
    }

    /**
     * Prints every field; strings are quoted, so a null name appears as name='null'.
     */
    @Override
    public String toString() {
        return "Navigation{" +
                "name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", showRedPoint=" + showRedPoint +
                ", has_lunbotu=" + has_lunbotu +
                ", link_type=" + link_type +
                ", color='" + color + '\'' +
                ", icon='" + icon + '\'' +
                ", link='" + link + '\'' +
                ", newsNumber=" + newsNumber +
                ", lastSearch='" + lastSearch + '\'' +
                '}';
    }
}
