/*
 * Gathers many sub-responses and values for one home page into a single ResponseBase object. Each
 * part is held in its own field with a getter and setter and no logic beyond that. Some fields are
 * declared next to their accessors further down the class. express_list is public as well as
 * having accessors, so it can be read or replaced with or without them.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.activity.main.firework.data.Firework;
import com.ixrivex.android.apis.HomePageGetLunbotuResponse;
import com.ixrivex.android.apis.StarPlanMonthNowResponse;
import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

public class StarHomePage extends ResponseBase{
	private StarInfoListItem starinfo;
	private HomePageMainTop top;
	private HomePageMainNotification notification;
	private StarPlanMonthNowResponse xingcheng_now;
	private HomePageGetLunbotuResponse lunbotu;
	private QuanziNew userquan;
	private NewsRefresh news_refresh;
	private QuanziHuatiMessage userquan_ac;
	private HomePageMainstarRank star_rank;
	//签约总数
	private int apply_total;
	/**
	 * A plain int paired with apply_total; it is 0 until set, since int fields default to 0.
	 */
	private int apply_count;
	public Firework[] express_list;  //快递信息
    private Guides join_group_guide; //是不是要进群
	public StarInfoListItem getStarinfo() {
		return starinfo;
	}
	public void setStarinfo(StarInfoListItem starinfo) {
		this.starinfo = starinfo;
	}
	public HomePageMainTop getTop() {
		return top;
	}
	public void setTop(HomePageMainTop top) {
		this.top = top;
	}
	public HomePageMainNotification getNotification() {
		return notification;
	}
	public void setNotification(HomePageMainNotification notification) {
		this.notification = notification;
	}
	public StarPlanMonthNowResponse getXingcheng_now() {
		return xingcheng_now;
	}
	public void setXingcheng_now(StarPlanMonthNowResponse xingcheng_now) {
		this.xingcheng_now = xingcheng_now;
	}
	public HomePageGetLunbotuResponse getLunbotu() {
		return lunbotu;
	}
	public void setLunbotu(HomePageGetLunbotuResponse lunbotu) {
		this.lunbotu = lunbotu;
	}
	public QuanziNew getUserquan() {
		return userquan;
	}
	public void setUserquan(QuanziNew userquan) {
		this.userquan = userquan;
	}
	/**
	 * Reads and writes the same userquan_ac field as getUserquan_ac and setUserquan_ac below, so
	 * either name pair sees the other's changes.
	 */
	public QuanziHuatiMessage getUserquanac() {
		return userquan_ac;
	}
	public void setUserquanac(QuanziHuatiMessage userquan_ac) {
		this.userquan_ac = userquan_ac;
	}
	public HomePageMainstarRank getStar_rank() {
		return star_rank;
	}
	public void setStar_rank(HomePageMainstarRank star_rank) {
		this.star_rank = star_rank;
	}
	public NewsRefresh getNews_refresh() {
		return news_refresh;
	}
	public void setNews_refresh(NewsRefresh news_refresh) {
		this.news_refresh = news_refresh;
	}
	public int getApply_count() {
		return apply_count;
	}
	public void setApply_count(int apply_count) {
		this.apply_count = apply_count;
	}
	public int getApply_total() {
		return apply_total;
	}
	public void setApply_total(int apply_total) {
		this.apply_total = apply_total;
	}
	/**
	 * Declared here among the accessors rather than with the other fields; like them, it stays 0
	 * until set.
	 */
	private int fetchStandard;//刷新周期
	public int getFetchStandard() {
		return fetchStandard;
	}
	public void setFetchStandard(int fetchStandard) {
		this.fetchStandard = fetchStandard;
	}
	private List<RankItem> scrollRank;
	public List<RankItem> getScrollRank() {
		return scrollRank;
	}
	public void setScrollRank(List<RankItem> scrollRank) {
		this.scrollRank = scrollRank;
	}
	private String supportCenter;
	public String getSupportCenter() {
		return supportCenter;
	}
	public void setSupportCenter(String supportCenter) {
		this.supportCenter = supportCenter;
	}
	
	private RankVote vote;
	public RankVote getVote() {
		return vote;
	}
	public void setVote(RankVote vote) {
		this.vote = vote;
	}
	/**
	 * The second accessor pair for userquan_ac; a value set through setUserquanac is returned
	 * here, and the reverse also holds.
	 */
	public QuanziHuatiMessage getUserquan_ac() {
		return userquan_ac;
	}
	public void setUserquan_ac(QuanziHuatiMessage userquan_ac) {
		this.userquan_ac = userquan_ac;
	}
	/**
	 * Returns the array reference held in the field, so changes to its elements are seen by
	 * everything that holds this object.
	 */
	public Firework[] getExpress_list() {
		return express_list;
	}
	public void setExpress_list(Firework[] express_list) {
		this.express_list = express_list;
	}
	public Guides getJoin_group_guide() {
		return join_group_guide;
	}
	public void setJoin_group_guide(Guides join_group_guide) {
		this.join_group_guide = join_group_guide;
	}
}
