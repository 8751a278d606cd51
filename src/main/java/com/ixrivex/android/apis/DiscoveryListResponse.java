/*
 * Maps the older discovery reply onto public fields, one per module, each tied by JsonProperty to
 * a JSON key with the same name as the field. television is the only array, holding several Movie
 * entries, while every other module is a single object. game_on is a plain int meant to be
 * compared with FOUND_GAME_OFF (0) or FOUND_GAME_ON (1). The class never checks it, so any other
 * value has no meaning defined here.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.DiscoveryrecommendedList;
import com.ixrivex.android.apis.bean.DiscoveryrecommendedRankKoreaItem;
import com.ixrivex.android.apis.bean.DiscoveryrecommendedRankchnItem;
import com.ixrivex.android.apis.bean.DiscoveryrecommendedTitleList;
import com.ixrivex.android.apis.bean.IdolGameFound;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class DiscoveryListResponse extends ResponseBase {

    private static final long serialVersionUID = 4496394017185883838L;

    /**
     * 剧集相关模块
     */
    @JsonProperty("television")
    public Movie[] television;

    /**
     * 推荐位
     */
    @JsonProperty("item")
    public DiscoveryrecommendedTitleList item;

    /**
     * 推荐视频
     */
    @JsonProperty("recommended")
    public DiscoveryrecommendedList recommended;

    /**
     * 日韩明星榜单实体
     */
    @JsonProperty("star_rank_korea")
    public DiscoveryrecommendedRankKoreaItem star_rank_korea;

    /**
     * 大陆明星榜单实体
     */
    @JsonProperty("star_rank_chn")
    public DiscoveryrecommendedRankchnItem star_rank_chn;

    /**
     * Idol游戏
     */
    @JsonProperty("idol_game")
    public IdolGameFound idol_game;

    /**
     * 游戏是否开放
     */
    @JsonProperty("game_on")
    public int game_on;

    /**
     * 游戏关闭
     */
    public static final int FOUND_GAME_OFF = 0;

    /**
     * 游戏打开
     */
    public static final int FOUND_GAME_ON = 1;

}
