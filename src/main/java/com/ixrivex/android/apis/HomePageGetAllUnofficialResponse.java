/*
 * Home page payload for the unofficial variant, decoded section by section from JSON keys. It
 * shares most keys with HomePageGetAllResponse, but it binds notification to a different bean and
 * adds userquan_ac and three apply fields.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.HomePageMainWeiboOnline;
import com.ixrivex.android.apis.bean.HomePageMainbanner;
import com.ixrivex.android.apis.bean.HomePageMainstarFeed;
import com.ixrivex.android.apis.bean.HomePageMainstarRank;
import com.ixrivex.android.apis.bean.MeyuText;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarLunbotuItemNew;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageGetAllUnofficialResponse extends ResponseBase {
    private static final long serialVersionUID = 339912746064560516L;

    @JsonProperty("starinfo")
    public StarInfoListItem starinfo;
    
    @JsonProperty("banner")
    public HomePageMainbanner banner;    
    
    @JsonProperty("userquan")
    public QuanziNew userquan;
    
    @JsonProperty("userquan_ac")
    public QuanziHuatiMessage userquan_ac;
    
    @JsonProperty("meyu")
    public MeyuText meyu;
    
    /**
     * Same key as in the official response but a different bean type, so the two payloads are not
     * interchangeable.
     */
    @JsonProperty("notification")    
    public StarLunbotuItemNew notification;
    
    @JsonProperty("lunbotu")
    public HomePageGetLunbotuResponse lunbotu;
    
    @JsonProperty("star_dongtai")
    public HomePageMainstarFeed star_dongtai;
    
    @JsonProperty("weibo_online")
    public HomePageMainWeiboOnline weibo_online;
    
    @JsonProperty("star_rank")
    public HomePageMainstarRank star_rank;
    
    @JsonProperty("xingcheng_now")
    public StarPlanMonthNowResponse xingcheng_now;

    /**
     * The apply values are plain fields; the two ints stay 0 when their keys are absent, so 0
     * cannot be told apart from a missing count.
     */
    @JsonProperty("apply_url")
    public String apply_url;
    
    @JsonProperty("apply_count")
    public int apply_count;
    
    @JsonProperty("apply_total")
    public int apply_total;
    
}
