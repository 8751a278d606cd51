/*
 * Gathers the data for one VIP area screen: member and banner lists, the user's info, price and
 * draw figures, a daily welfare draw, the server time and an error code. A type code says which
 * section an instance stands for. It is plain data with getters and setters and no Parcel support,
 * so it cannot be put into an Intent or Bundle as a Parcelable.
 */
package com.ixrivex.android.apis.bean;


import java.util.List;

public class VipArea {

    /**
     * Section codes run from 0 to 4: banner 0, hot draw 1, wonderful 2, lucky member 3, boon 4.
     * They are static but not final, so they are read at run time rather than inlined as
     * compile-time constants.
     */
    public static int TYPE_LUCKY_MEMBER = 3;
    public static int TYPE_HOT_DRAW_AC = 1;
    public static int TYPE_WONDERFUL_AC = 2;
    public static int TYPE_BOON = 4;
    public static int TYPE_BANNER = 0;

    /**
     * Holds one of the codes above. As an int field it starts at 0, which is TYPE_BANNER.
     */
    private int type;
    /**
     * List and object fields start null until set, so a caller gets null, not an empty list, for
     * any section that was never filled.
     */
    private List<LuckyMember> lucky_member;
    private List<BannerItem> lunbotu;
    private List<BannerItem> hot_activity;
    private List<BannerItem> wonderful_activity;
    private UserInfo userinfo;
    /**
     * A double, 0.0 until set.
     */
    private double vip_first_price;
    private int vip_lucky_draw_times;

    private Draw daily_welfare;

    /**
     * Like error_code below, this starts at 0 until set.
     */
    private long server_time;
    private int error_code;

    /**
     * Held as a single String, unlike the lucky_member list above.
     */
    private String more_lucky_member;

    @Override
    public String toString() {
        return "VipArea{" +
                "type=" + type +
                ", lucky_member=" + lucky_member +
                ", lunbotu=" + lunbotu +
                ", hot_activity=" + hot_activity +
                ", wonderful_activity=" + wonderful_activity +
                ", userinfo=" + userinfo +
                ", vip_first_price=" + vip_first_price +
                ", vip_lucky_draw_times=" + vip_lucky_draw_times +
                ", daily_welfare=" + daily_welfare +
                ", server_time=" + server_time +
                ", error_code=" + error_code +
                ", more_lucky_member='" + more_lucky_member + '\'' +
                '}';
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<LuckyMember> getLucky_member() {
        return lucky_member;
    }

    public void setLucky_member(List<LuckyMember> lucky_member) {
        this.lucky_member = lucky_member;
    }

    public List<BannerItem> getLunbotu() {
        return lunbotu;
    }

    public void setLunbotu(List<BannerItem> lunbotu) {
        this.lunbotu = lunbotu;
    }

    public List<BannerItem> getHot_activity() {
        return hot_activity;
    }

    public void setHot_activity(List<BannerItem> hot_activity) {
        this.hot_activity = hot_activity;
    }

    public List<BannerItem> getWonderful_activity() {
        return wonderful_activity;
    }

    public void setWonderful_activity(List<BannerItem> wonderful_activity) {
        this.wonderful_activity = wonderful_activity;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public double getVip_first_price() {
        return vip_first_price;
    }

    public void setVip_first_price(double vip_first_price) {
        this.vip_first_price = vip_first_price;
    }

    public int getVip_lucky_draw_times() {
        return vip_lucky_draw_times;
    }

    public void setVip_lucky_draw_times(int vip_lucky_draw_times) {
        this.vip_lucky_draw_times = vip_lucky_draw_times;
    }

    public Draw getDaily_welfare() {
        return daily_welfare;
    }

    public void setDaily_welfare(Draw daily_welfare) {
        this.daily_welfare = daily_welfare;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getMore_lucky_member() {
        return more_lucky_member;
    }

    public void setMore_lucky_member(String more_lucky_member) {
        this.more_lucky_member = more_lucky_member;
    }
}
