/*
 * Holds the response for a star's ranking detail screen: the star's info, scrolling rank entries,
 * a firework list, vote data, an honored user, carousel items, two link strings and vote-count
 * values. Gson maps each JSON key to its field through @SerializedName. A field can be renamed
 * without affecting parsing, but changing a key string stops that key from being read. This class
 * is not Parcelable and only offers getters and setters.
 */
package com.ixrivex.android.apis.bean;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.activity.main.firework.data.Firework;
import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

public class StarRankDetailResponse extends ResponseBase {


    @SerializedName("starinfo")
    private StarInfoListItem starInfoListItem;


    /**
     * Gson leaves this null when the key is absent, so check it before iterating; the same holds
     * for the other object, array and list fields.
     */
    @SerializedName("rankscroll")
    private List<RankScroll> rankScroll;

    /**
     * Public and also reachable through getExpress_list and setExpress_list; both paths use the
     * same array.
     */
    @SerializedName("express_list")
    public Firework[] express_list;

    @SerializedName("vote")
    private RankVote rankVote;


    @SerializedName("honor_user")
    private HonorUser honor_user;


    @SerializedName("operation_lunbotu")
    private List<RankDetailLunbo> lunbotu;

    @SerializedName("angel_wxapp_link")
    private String wxlink;

    @SerializedName("force_angel_wxapp_link")
    private String forceWxLink;


    /**
     * Kept as the raw int parsed from JSON; the code here does not turn it into a flag.
     */
    @SerializedName("is_best_votetimes")
    private int is_best_votetimes;


    /**
     * A long, so maximum values beyond int range still parse.
     */
    @SerializedName("send_votetimes_max")
    private long send_votetimes_max;

    public StarInfoListItem getStarInfoListItem() {
        return starInfoListItem;
    }

    public void setStarInfoListItem(StarInfoListItem starInfoListItem) {
        this.starInfoListItem = starInfoListItem;
    }

    public List<RankScroll> getRankScroll() {
        return rankScroll;
    }

    public void setRankScroll(List<RankScroll> rankScroll) {
        this.rankScroll = rankScroll;
    }

    public Firework[] getExpress_list() {
        return express_list;
    }

    public void setExpress_list(Firework[] express_list) {
        this.express_list = express_list;
    }

    public RankVote getRankVote() {
        return rankVote;
    }

    public void setRankVote(RankVote rankVote) {
        this.rankVote = rankVote;
    }

    public HonorUser getHonor_user() {
        return honor_user;
    }

    public void setHonor_user(HonorUser honor_user) {
        this.honor_user = honor_user;
    }

    public List<RankDetailLunbo> getLunbotu() {
        return lunbotu;
    }

    public void setLunbotu(List<RankDetailLunbo> lunbotu) {
        this.lunbotu = lunbotu;
    }

    public String getWxlink() {
        return wxlink;
    }

    public void setWxlink(String wxlink) {
        this.wxlink = wxlink;
    }

    public String getForceWxLink() {
        return forceWxLink;
    }

    public void setForceWxLink(String forceWxLink) {
        this.forceWxLink = forceWxLink;
    }

    public int getIs_best_votetimes() {
        return is_best_votetimes;
    }

    public void setIs_best_votetimes(int is_best_votetimes) {
        this.is_best_votetimes = is_best_votetimes;
    }

    public long getSend_votetimes_max() {
        return send_votetimes_max;
    }

    public void setSend_votetimes_max(long send_votetimes_max) {
        this.send_votetimes_max = send_votetimes_max;
    }
}
