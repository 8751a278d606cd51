package com.ixrivex.android.follow.entity;

/**
 * 搜索明星的范围；type 作为 platform 参数发给搜索接口，也作为 "searchType" extra 传给更多页。
 */
public enum SearchType {
    ALL("all"),
    IDOL("idolstar"),
    WEIBO("weibo"),
    INS("ins");

    private final String type;

    SearchType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
