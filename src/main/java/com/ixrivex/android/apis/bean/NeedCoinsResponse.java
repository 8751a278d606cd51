/*
 * Carries four coin and star counts as long values, each with a getter and setter, and prints them
 * in toString. Nothing relates the fields to one another: need_buy_coin is not computed from
 * need_coin or has_coin here. An instance from the implicit no-arg constructor starts with all
 * four at 0.
 */
package com.ixrivex.android.apis.bean;

public class NeedCoinsResponse {

    private long need_coin;     //还差的花豆
    private long has_stars;     //用户的星星
    private long has_coin;      //用户的豆数
    private long need_buy_coin; //还差的真实要买的花豆数

    @Override
    public String toString() {
        return "NeedCoinsResponse{" +
                "need_coin=" + need_coin +
                ", has_stars=" + has_stars +
                ", has_coin=" + has_coin +
                ", need_buy_coin=" + need_buy_coin +
                '}';
    }

    public long getNeed_coin() {
        return need_coin;
    }

    public void setNeed_coin(long need_coin) {
        this.need_coin = need_coin;
    }

    public long getHas_stars() {
        return has_stars;
    }

    public void setHas_stars(long has_stars) {
        this.has_stars = has_stars;
    }

    public long getHas_coin() {
        return has_coin;
    }

    public void setHas_coin(long has_coin) {
        this.has_coin = has_coin;
    }

    public long getNeed_buy_coin() {
        return need_buy_coin;
    }

    public void setNeed_buy_coin(long need_buy_coin) {
        this.need_buy_coin = need_buy_coin;
    }
}
