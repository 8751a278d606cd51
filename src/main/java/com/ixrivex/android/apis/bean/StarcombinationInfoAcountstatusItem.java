/*
 * Holds one account's connection status as a type string and an int status, plus an itemMainType.
 * A new item starts with status IDOL_STATUS_NOT_SELECTED (0) and itemMainType TYPE_MAIN_CONTENT
 * (0). The two-argument constructor sets type and status but leaves itemMainType at its default.
 */
package com.ixrivex.android.apis.bean;

/**
 * 账号连接状态item
 * type：账号类型，status：0是未连接，1是已连接
 */
public class StarcombinationInfoAcountstatusItem {

    public static final int IDOL_STATUS_NOT_SELECTED= 0;
    public static final int IDOL_STATUS_SELECTED = 1;

    //属于哪种类型的item
    public static final int TYPE_MAIN_CONTENT = 0;
    /**
     * With TYPE_MAIN_CONTENT at 0, TYPE_MAIN_COUNT of 1 is one past the highest main type.
     */
    public static final int TYPE_MAIN_COUNT = 1;

    /**
     * 当前的item属于哪一种item的类型
     */
    private int itemMainType = TYPE_MAIN_CONTENT;


    private String type;

    private int status = IDOL_STATUS_NOT_SELECTED;



    public StarcombinationInfoAcountstatusItem() {
    }

    public StarcombinationInfoAcountstatusItem( String type, int status) {
        super();

        this.type = type;
        this.status = status;
    }


    public int getItemMainType() {
        return itemMainType;
    }

    public void setItemMainType(int itemMainType) {
        this.itemMainType = itemMainType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void  setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "StarcombinationInfoAcountstatusItem{" +
                "itemMainType=" + itemMainType +
                ", type='" + type + '\'' +
                ", status=" + status +
                '}';
    }
}
