/*
 * Holds whether the weibo, ins and twitter accounts are connected, each as an int where the
 * constants give 0 for not connected and 1 for connected. The fields default to 0, but the only
 * constructor is the JSON creator, which overwrites all three with the decoded values.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 爱豆资料详情下的微博，INS，twitter状态item
 * weibo / ins / twitter：0是未连接，1是已连接
 */
public class StarcombinationInfoAcountstatus {

    public static final int STAR_COMBINATION_INFO_ACOUNT_OFF = 0;
    public static final int STAR_COMBINATION_INFO_ACOUNT_ON = 1;

    private int weibo = STAR_COMBINATION_INFO_ACOUNT_OFF;
    private int ins =  STAR_COMBINATION_INFO_ACOUNT_OFF;
    private int twitter = STAR_COMBINATION_INFO_ACOUNT_OFF;

    /**
     * Maps the JSON keys weibo, ins and twitter onto the three fields. Nothing checks that the
     * values stay at 0 or 1.
     */
    @JsonCreator
    public StarcombinationInfoAcountstatus(@JsonProperty("weibo") int  weibo, @JsonProperty("ins") int ins, @JsonProperty("twitter") int twitter) {
        super();

        this.weibo= weibo;
        this.ins= ins;
        this.twitter= twitter;
    }

    public int getWeibo() {
        return weibo;
    }

        public void setWeibo(int  weibo) {
        this.weibo = weibo;
    }

    public int getIns() {
        return ins;
    }

    public void setIns(int  ins) {
        this.ins = ins;
    }

    public int getTwitter() {
        return twitter;
    }

    public void setTwitter(int twitter) {
        this.twitter = twitter;
    }

    @Override
    public String toString() {
        return "StarcombinationInfoAcountstatus{" +
                "weibo=" + weibo +
                ", ins=" + ins +
                ", twitter=" + twitter +
                '}';
    }



}
