/*
 * Holds the star rank configuration reply: a list of rank descriptions and a rule string.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarRankDesc;
import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

/**
 * 
 * 饭团星榜
 * 
 */
public class StarRankConfigResponse extends ResponseBase {

	public List<StarRankDesc> rankDesc;

	public String rule;

}
