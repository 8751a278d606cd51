/*
 * Reply model for posting a feed reply. The server's reply gives the new reply's ids, text, user
 * id, publish time and the user's UserInfo, each mapped by its JSON key.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserFeedRecommentMessagecommitResponse extends ResponseBase{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 微博标识
	 */
	@JsonProperty("messageid")
	public String messageid;
	
	/**
	 *评论标识
	 */
	@JsonProperty("_id")
	public String _id;
	
	/**
	 * 动态回复内容
	 */
	@JsonProperty("text")
	public String text;
	
	/**
	 * 回复用户id
	 */
	@JsonProperty("userid")
	public String userid;
	
	/**
	 * 回复发布时间
	 */
	@JsonProperty("public_time")
	public String public_time;
	
	
	/**
	 * 回复用户信息
	 */
	@JsonProperty("userinfo")
	public UserInfo userinfo;
	
}
