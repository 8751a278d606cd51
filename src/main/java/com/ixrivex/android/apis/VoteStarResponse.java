/*
 * Holds the reply to a vote on a star: vote, pay vote and share counts, coin figures, fire power
 * values, a join group guide, gift info and the younger_limit_open flag. VOTE_SUCCESS is the
 * constant 1.
 */
package com.ixrivex.android.apis;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.apis.bean.Guides;
import com.ixrivex.android.apis.falloff.Giftinfo;
import com.ixrivex.android.framework.core.base.ResponseBase;

public class VoteStarResponse extends ResponseBase {

	public static final int VOTE_SUCCESS = 1;
	@SerializedName("error_code")
	public int errorCode;

	/**
	 * ok has no SerializedName, so Gson maps it from the key ok by its field name.
	 */
	public int ok;

	@SerializedName("error_description")
	public String errorDescription;

	@SerializedName("votetimes")
	public int voteTimes;

	@SerializedName("alltimes")
	public int allTimes;

	@SerializedName("has_coin")
	public int hasCoin;

	/**
	 * needCoin and all_fire_power_to_star are long, unlike the int counts, so large totals fit.
	 */
	@SerializedName("need_coin")
	public long needCoin;

	@SerializedName("fire_power")
	public int fire_power;

	@SerializedName("fire_power_multi_img")
	public String fire_power_multi_img;

	@SerializedName("fire_power_multi")
	public int fire_power_multi;

	@SerializedName("pay_votetimes")
	public int pay_votetimes;

	@SerializedName("sharetimes")
	public int shareTimes;

	@SerializedName("all_fire_power_to_star")
	public long all_fire_power_to_star;

	@SerializedName("join_group_guide")
	public Guides join_group_guide;


	@SerializedName("giftinfo")
	public Giftinfo giftinfo;

	@SerializedName("younger_limit_open")
	public int younger_limit_open;

}
