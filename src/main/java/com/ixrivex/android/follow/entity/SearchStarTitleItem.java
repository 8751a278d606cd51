/*
 * Describes the header of one search result section: its source type, and whether to show a more
 * link or an empty state.
 */
package com.ixrivex.android.follow.entity;

public class SearchStarTitleItem {
    public static final int IDOL = 11;
    public static final int WEIBO = 12;
    public static final int INS = 13;

    public int searchType;
    /**
     * These initial values are always replaced, because the constructor is the only way to build
     * one and it sets both flags.
     */
    public boolean hasMore = false;
    public boolean hasEmpty = true;

    public SearchStarTitleItem(int searchType,boolean moreShow,boolean emptyShow){
        this.searchType = searchType;
        this.hasMore = moreShow;
        this.hasEmpty = emptyShow;
    }
}
