/*
 * Combined home page payload: one JSON object whose keys each map to a separate section bean, such
 * as star info, banner, circle, feed list, carousel, notification, ranking, live and top. Some
 * sections reuse full response types, namely the feed list, the carousel and the current month
 * plan, so they parse the same way here as when fetched on their own. Any section the decoder does
 * not set stays null, so callers check each field before use.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.HomePageMainFeedPlan;
import com.ixrivex.android.apis.bean.HomePageMainFeedQuanziHuatiLatest;
import com.ixrivex.android.apis.bean.HomePageMainIdolshop;
import com.ixrivex.android.apis.bean.HomePageMainNotification;
import com.ixrivex.android.apis.bean.HomePageMainTop;
import com.ixrivex.android.apis.bean.HomePageMainVideoHot;
import com.ixrivex.android.apis.bean.HomePageMainVideoLatest;
import com.ixrivex.android.apis.bean.HomePageMainWeiboOnline;
import com.ixrivex.android.apis.bean.HomePageMainbanner;
import com.ixrivex.android.apis.bean.HomePageMainstarFeed;
import com.ixrivex.android.apis.bean.HomePageMainstarRank;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.MeyuText;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageGetAllResponse extends ResponseBase {
    /**
     * The same version id is declared in HomePageGetAllUnofficialResponse.
     */
    private static final long serialVersionUID = 339912746064560516L;

    @JsonProperty("starinfo")
    public StarInfoListItem starinfo;
    
    @JsonProperty("banner")
    public HomePageMainbanner banner;    
    
    @JsonProperty("userquan")
    public QuanziNew userquan;
    
    /**
     * Same type that star_feedlist_v2 returns, so nested feed items parse exactly like a
     * standalone feed page.
     */
    @JsonProperty("feedlist")
    public HomePageGetFeedListResponse feedlist;
    
    @JsonProperty("meyu")
    public MeyuText meyu;
    
    @JsonProperty("notification")    
    public HomePageMainNotification notification;
    
    @JsonProperty("lunbotu")
    public HomePageGetLunbotuResponse lunbotu;
    
    /**
     * The JSON key timeline_ad is bound to a field named idolshop, so search by the key when
     * matching server output.
     */
    @JsonProperty("timeline_ad")
    public HomePageMainIdolshop idolshop;
    
    @JsonProperty("star_dongtai")
    public HomePageMainstarFeed star_dongtai;
    
    @JsonProperty("weibo_online")
    public HomePageMainWeiboOnline weibo_online;
    
    /**
     * The key is spelled video_lastest while the field is video_latest; the annotation string must
     * match the server exactly.
     */
    @JsonProperty("video_lastest")
    public HomePageMainVideoLatest video_latest;
    
    @JsonProperty("video_hot")
    public HomePageMainVideoHot video_hot;
    
    @JsonProperty("star_rank")
    public HomePageMainstarRank star_rank;
    
    /**
     * A whole response type nested as one section.
     */
    @JsonProperty("xingcheng_now")
    public StarPlanMonthNowResponse xingcheng_now;
    
    @JsonProperty("main_feed_plan")
    public HomePageMainFeedPlan main_feed_plan;

    @JsonProperty("live")
    public IdolLive live;
    
    @JsonProperty("top")
    public HomePageMainTop top;
    
    @JsonProperty("quanzi_huati_latest")
    public HomePageMainFeedQuanziHuatiLatest quanzi_huati_latest;
    
}
