/*
 * Maps the newer discovery reply onto one public field per page module, each tied by JsonProperty
 * to a JSON key. Seven of the ten keys match their field names, but three differ. Key
 * star_rank_all fills star_rank_korea, star_rank_new fills star_rank_chn, and ttg fills
 * fans_price. star_rank_korea and star_rank_chn therefore read different keys here than the
 * same-named fields in DiscoveryListResponse, so the annotation, not the field name, decides the
 * source.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.DiscoveryrecommendedRankKoreaItem;
import com.ixrivex.android.apis.bean.DiscoveryrecommendedRankchnItem;
import com.ixrivex.android.apis.bean.DiscoveryrecommendedTitleList;
import com.ixrivex.android.apis.bean.MainFoundBook;
import com.ixrivex.android.apis.bean.MainFoundFansPrice;
import com.ixrivex.android.apis.bean.MainFoundGame;
import com.ixrivex.android.apis.bean.MainFoundLunbotu;
import com.ixrivex.android.apis.bean.MainFoundShop;
import com.ixrivex.android.apis.bean.MainFoundWelfare;
import com.ixrivex.android.apis.bean.MainFoundYingyuan;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class DiscoveryListNewResponse extends ResponseBase {

	private static final long serialVersionUID = 4496394017185883838L;

	/**
	 * 推荐位
	 */
	@JsonProperty("item")
	public DiscoveryrecommendedTitleList item;

	/**
	 * 日韩明星榜单实体
	 */
	@JsonProperty("star_rank_all")
	public DiscoveryrecommendedRankKoreaItem star_rank_korea;

	/**
	 * 大陆明星榜单实体
	 */
	@JsonProperty("star_rank_new")
	public DiscoveryrecommendedRankchnItem star_rank_chn;

	/**
	 * Idol轮播图
	 */
	@JsonProperty("lunbotu")
	public MainFoundLunbotu lunbotu;

	/**
	 * 福利中心
	 */
	@JsonProperty("welfare")
	public MainFoundWelfare welfare;

	/**
	 * 应援中心
	 */
	@JsonProperty("yingyuan")
	public MainFoundYingyuan yingyuan;

	/**
	 * 投票榜单
	 */
	@JsonProperty("ttg")
	public MainFoundFansPrice fans_price;

	/**
	 * 周边商城
	 */
	@JsonProperty("shop")
	public MainFoundShop shop;


	/**
	 * 书城
	 */
	@JsonProperty("book")
	public MainFoundBook book;

	/**
	 * 游戏
	 */
	@JsonProperty("game")
	public MainFoundGame game;


}
