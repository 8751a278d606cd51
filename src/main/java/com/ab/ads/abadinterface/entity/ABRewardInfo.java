/*
 * Plain mutable holder for a reward's amount, name and user ID, together with a screen orientation
 * and a width and height. Each field has an unchecked getter and setter, so unset numbers read as
 * 0 and unset strings as null.
 */
package com.ab.ads.abadinterface.entity;

public class ABRewardInfo {

    /**
     * Width and height are floats while orientation and amount are ints; this class fixes no unit
     * for them.
     */
    private float height; // 高度
    private int orientation; // 屏幕方向
    /**
     * No range check is made, so zero or negative amounts are stored unchanged.
     */
    private int rewardAmount; // 奖励数量
    private String rewardName; // 奖励名称
    private String rewardUserId; // 用户ID
    private float width; // 宽度


    public float getHeight() {
        return height;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getRewardUserId() {
        return rewardUserId;
    }

    public float getWidth() {
        return width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setRewardUserId(String rewardUserId) {
        this.rewardUserId = rewardUserId;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
