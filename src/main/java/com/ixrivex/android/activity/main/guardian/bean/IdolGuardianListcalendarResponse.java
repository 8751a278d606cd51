/*
 * Response of the guardian calendar listing. Each field is filled from the JSON key named on it:
 * the day cells go into list, alongside nested objects for the vote summary, star info, card count
 * and limit card. The class is not Parcelable.
 */
package com.ixrivex.android.activity.main.guardian.bean;

import com.ixrivex.android.apis.bean.RankLimitcard;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolGuardianListcalendarResponse extends ResponseBase {
	private static final long serialVersionUID = -7200874649506910532L;

	@JsonProperty("list")
	public IdolCalendarDay[] list;
	@JsonProperty("expired")
	public String expired;
	@JsonProperty("btn_status")
	public String btn_status;
	@JsonProperty("sys_time")
	public String sys_time;

	@JsonProperty("vote")//投票
	public IdolGuardianVote vote;
	@JsonProperty("star")//头像信息
	public StarInfoListItem star;
	@JsonProperty("card")
	public IdolGuardiancard card;
	@JsonProperty("limit_card")
	public RankLimitcard limit_card;

}
