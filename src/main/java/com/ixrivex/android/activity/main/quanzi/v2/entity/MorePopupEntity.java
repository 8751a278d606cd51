/*
 * One row of the "more" action menu: an action type code plus the text shown for it. The popup
 * displays only the text and hands the whole entity to its click listener, which can branch on the
 * type.
 */
package com.ixrivex.android.activity.main.quanzi.v2.entity;

public class MorePopupEntity {
    /**
     * 论坛推荐
     */
    public static final int RECOMMEND_TYPE = 1;
    /**
     * 置顶
     */
    public static final int TOP_TYPE = 2;
    /**
     * 精华
     */
    public static final int ESSENCE_TYPE = 3;
    /**
     * 屏蔽用户
     */
    public static final int SHIELD_TYPE = 4;
    /**
     * 删除
     */
    public static final int DELETE_TYPE = 5;
    /**
     * 举报 || 投诉
     */
    public static final int REPORT_TYPE = 6;

    /**
     * Meant to hold one of the type constants 1 to 6, but neither the constructor nor the setter
     * checks this, so any int is accepted.
     */
    private int itemType;
    private String textContent;

    public MorePopupEntity(int itemType, String content) {
        this.itemType = itemType;
        this.textContent = content;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }
}
